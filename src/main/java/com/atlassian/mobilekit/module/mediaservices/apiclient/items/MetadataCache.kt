/*
 * Caches MediaFile metadata by file id in a store with a memory tier and a disk tier. Reads and
 * writes go through the store's suspending calls. Any exception is logged and swallowed, so a
 * failed get looks like a miss and a failed put is silently dropped.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.units.MiB
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext
import com.atlassian.mobilekit.model.getOrNull

class MetadataCache(@TopLevelContext context: Context) {

    /**
     * The memory tier is capped at 1 MiB and the disk tier at 10 MiB on external storage, both
     * evicting least recently used entries.
     */
    private val fileStore = com.atlassian.mobilekit.module.datakit.filestore.FileStore(
        context = context,
        name = "metadataCache",
        namespace = "mediaServices",
        memory = MemoryCacheType.LRU(1.MiB.toBytes.toInt()),
        disk = DiskCacheType.LRU(10.MiB.toBytes, Storage.EXTERNAL)
    )

    /**
     * Returns null both on a miss and on any thrown error.
     */
    internal suspend fun get(fileLocator: FileLocator): MediaFile? {
        return runCatching {
            fileStore.getAsync(fileLocator.toKey()).getOrNull()
        }.onFailure {
            Sawyer.safe.wtf("CacheUtils", it, "swallowed an exception")
        }.getOrNull()
    }

    internal suspend fun put(fileLocator: FileLocator, mediaFile: MediaFile) {
        runCatching {
            fileStore.putAsync(fileLocator.toKey(), mediaFile)
        }.onFailure {
            Sawyer.safe.wtf("CacheUtils", it, "swallowed an exception")
        }
    }

    /**
     * The key uses id.value only, typed to MediaFile.
     */
    private fun FileLocator.toKey() = Key(id.value, MediaFile::class.java)
}
