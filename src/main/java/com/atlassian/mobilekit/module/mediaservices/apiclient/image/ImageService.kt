package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.toTemporaryFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File
import java.io.InputStream
import retrofit2.await

/**
 * Main component to talk to media services to download images
 *
 * use [download] to get or resize images
 *
 * Provide a context, retrofitCreator and a cache implementation
 *
 */
class ImageService(
    private val context: Context,
    private val retrofitCreator: RetrofitCreator,
    private val imageCache: ImageCache
) {

    /**
     * Download an image from media services.
     *
     * give optional [width] and [height] to specify the size of the image you want.
     *
     */
    suspend fun download(fileLocator: FileLocator, width: Int? = null, height: Int? = null): File {
        // Width and height are part of the cache key, so each requested size is cached separately
        // from the unsized image.
        val identifier = ImageCache.ImageIdentifier(fileLocator, width, height)

        // Returns the cached file for identifier, or runs the given fallback only on a cache miss.
        val getFromCacheOrElse: suspend (suspend () -> File) -> File = { orElse: suspend () -> File ->
            imageCache.get(identifier) ?: orElse()
        }
        return getFromCacheOrElse {
            // we did not find anything in the cache use api to get it
            val data = getFromApi(fileLocator, width, height)
            // The cache stores the downloaded stream. The result is then read back from the cache
            // below.
            data.use { imageCache.put(identifier, it) }
            // Callers always get a File served from the cache. If the entry just stored cannot be
            // read back, this logs an error and requests the image from the API again instead of
            // reusing data, writing the response to a temporary file.
            getFromCacheOrElse {
                Sawyer.safe.wtf("ImageService", IllegalStateException(), "did not find what we just put in the cache!")
                getFromApi(fileLocator, width, height).toTemporaryFile(context)
            }
        }
    }

    /**
     * The authorization headers are built from the same file id and collection name as the
     * request.
     */
    private suspend fun getFromApi(fileLocator: FileLocator, width: Int?, height: Int?): InputStream =
        retrofitCreator.create(InternalImageService::class.java)
            .get(
                fileLocator.id,
                fileLocator.collectionName,
                MediaAuthContext(fileLocator.id, fileLocator.collectionName).toHeaders(),
                width,
                height
            )
            .await()
            .byteStream()
}
