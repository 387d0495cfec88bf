package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.mediaservices.apiclient.toTemporaryFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressListener.Companion.forRetrofit
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File
import java.io.InputStream
import retrofit2.await

class BinaryService(
    private val context: Context,
    private val retrofitCreator: RetrofitCreator,
    private val binaryCache: BinaryCache
) {
    suspend fun downloadOriginal(
        fileLocator: FileLocator,
        filename: String,
        progressListener: (Int) -> Unit
    ): File {
        val binaryKey = fileLocator.toOriginalBinaryKey()
        // Progress is only reported when there is no cached copy; a cache hit returns without
        // calling the listener.
        return getFile(binaryKey, filename) {
            retrofitCreator.create(InternalBinaryService::class.java)
                .getOriginal(
                    fileLocator.id,
                    fileLocator.collectionName,
                    MediaAuthContext(fileLocator.id, fileLocator.collectionName).toHeaders(),
                    progressListener.forRetrofit()
                )
                .await()
                .byteStream()
        }
    }

    suspend fun downloadArtifact(fileLocator: FileLocator, artifactName: String): File {
        // The artifact name is part of the key, so each artifact of one file is cached separately
        // from the others and from the original.
        val binaryKey = fileLocator.toBinaryKey(artifactName)
        // Artifacts are stored under the file id as their filename, not under a caller-given name.
        return getFile(binaryKey, fileLocator.id.value) {
            retrofitCreator.create(InternalBinaryService::class.java)
                .getArtifact(
                    fileLocator.id,
                    artifactName,
                    fileLocator.collectionName,
                    MediaAuthContext(fileLocator.id, fileLocator.collectionName).toHeaders()
                )
                .await()
                .byteStream()
        }
    }

    /**
     * The downloader runs only on a cache miss, and runs a second time if the file cannot be found
     * after it is stored.
     */
    suspend fun getFile(
        binaryKey: Key<Unit>,
        filename: String,
        downloader: suspend () -> InputStream
    ): File {
        // this manual code checks if the cache has the binary, and downloads it if it doesn't
        // the cache is fronting the http call

        // if there's a hit in the local cache, let's use it
        val existingFile = binaryCache.get(binaryKey, filename)
        if (existingFile != null) {
            return existingFile
        }

        // otherwise, let's call http, and download it out
        val inputStream = downloader()
        // The cache reads this stream; the file is then looked up again by key rather than taken
        // from the stream.
        inputStream.use { binaryCache.put(binaryKey, it) }

        // now let's look at the cache again, and try to get the temp file back
        val littleFile = binaryCache.get(binaryKey, filename)
        if (littleFile != null) {
            return littleFile
        }

        // unexpected, we'll log about it and download again into a temporary file
        Sawyer.safe.wtf(TAG, IllegalStateException(), "did not find what we just put in the cache!")
        // The first stream was already used up by the cache write, so this calls the downloader
        // again, which means a second request is made and the result is not cached.
        return downloader().toTemporaryFile(context, filename)
    }

    companion object {
        private const val TAG = "BinaryService"
    }
}
