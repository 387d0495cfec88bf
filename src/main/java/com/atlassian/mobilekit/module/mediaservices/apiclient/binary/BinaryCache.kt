/*
 * Keeps downloaded binaries in a file store backed by a memory LRU cache and a disk LRU cache. put
 * copies a stream into the store under a key, and get later makes a temporary file with the given
 * filename for that same key. Both catch any throwable, log it and return null, so callers get
 * null both on failure and, for get, when no file results.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.units.MiB
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.model.getOrNull
import java.io.File
import java.io.InputStream

class BinaryCache(
    @TopLevelContext context: Context,
) {
    /**
     * The memory layer holds up to 50 MiB, converted to an Int byte count. The disk layer holds up
     * to 500 MiB on external storage.
     */
    private val fileStore: FileStore = com.atlassian.mobilekit.module.datakit.filestore.FileStore(
        context,
        "binaryCache",
        "mediaServices",
        MemoryCacheType.LRU(50.MiB.toBytes.toInt()),
        DiskCacheType.LRU(500.MiB.toBytes, Storage.EXTERNAL),
    )

    internal suspend fun get(binaryKey: Key<Unit>, filename: String): File? {
        return try {
            fileStore.makeTemporaryFileAsync(binaryKey, filename).getOrNull()
        } catch (t: Throwable) {
            Sawyer.safe.wtf("CacheUtils", t, "swallowed an exception")
            null
        }
    }

    internal suspend fun put(binaryKey: Key<Unit>, inputStream: InputStream): Result<Unit>? {
        return try {
            // copyTo reads the input stream to its end but does not close it, so closing stays
            // with the caller.
            fileStore.writeStreamAsync(binaryKey) { outputStream ->
                inputStream.copyTo(outputStream)
            }
        } catch (t: Throwable) {
            Sawyer.safe.wtf("CacheUtils", t, "swallowed an exception")
            null
        }
    }
}
