/*
 * Caches image files under a key built from the file id and the requested size, backed by a
 * datakit FileStore with a 25 MiB in-memory LRU tier and a 75 MiB LRU tier on external storage.
 * put streams bytes into the store under an ImageIdentifier's key, and get later returns them as a
 * temporary file.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.units.MiB
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext
import com.atlassian.mobilekit.model.getOrNull
import java.io.File
import java.io.InputStream

public class ImageCache(
    @TopLevelContext context: Context,
) {

    private val fileStore: FileStore = com.atlassian.mobilekit.module.datakit.filestore.FileStore(
        context,
        "imageCache",
        "mediaServices",
        MemoryCacheType.LRU(25.MiB.toBytes.toInt()),
        DiskCacheType.LRU(75.MiB.toBytes, Storage.EXTERNAL)
    )

    public data class ImageIdentifier(
        val fileLocator: FileLocator,
        val width: Int? = null,
        val height: Int? = null
    ) {
        fun toKey(): Key<Unit> {
            // A missing dimension becomes -1, so id "abc" with width 200 and no height gives
            // "abc__200x-1", a separate entry from the unsized "abc__-1x-1".
            val formatted = "${fileLocator.id.value}__${width ?: -1}x${height ?: -1}"
            return Key(formatted, Unit::class.java)
        }
    }

    // Failures are logged and swallowed; the caller gets null instead.
    internal suspend fun get(imageIdentifier: ImageIdentifier): File? = runCatching {
        // The temporary file is named after the file id, and getOrNull also turns a failed store
        // Result into null.
        fileStore.makeTemporaryFileAsync(imageIdentifier.toKey(), imageIdentifier.fileLocator.id.value).getOrNull()
    }.onFailure { error ->
        Sawyer.safe.wtf("CacheUtils", error, "swallowed an exception")
    }.getOrNull()

    internal suspend fun put(
        imageIdentifier: ImageIdentifier,
        inputStream: InputStream
    ): com.atlassian.mobilekit.model.Result<Unit>? = runCatching {
        // A failed write comes back as the store's Result; null means an exception was thrown.
        fileStore.writeStreamAsync(imageIdentifier.toKey()) { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }.onFailure { error ->
        Sawyer.safe.wtf("CacheUtils", error, "swallowed an exception")
    }.getOrNull()
}
