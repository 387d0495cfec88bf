/*
 * Builds the caches, database and directories that one file store needs, all under a
 * "namespace/name" folder. The disk config and storage setting pick the parent directory. Callers
 * get the store directory first, then pass it to the disk cache and database methods. The
 * temporary files directory is derived separately and always sits in internal cache storage.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskLruCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.MemoryLruCache
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDatabase
import java.io.File

internal class FileStoreComponentsProvider(
    private val context: Context,
    private val name: String,
    private val namespace: String
) {

    /**
     * For LRU, a callback on the application context trims the cache when the system signals
     * memory pressure.
     */
    fun provideMemoryCache(memory: MemoryCacheType): MemoryLruCache? = when (memory) {
        is MemoryCacheType.None -> null
        is MemoryCacheType.LRU -> MemoryLruCache(memory.size).also { cache ->
            context.applicationContext.registerComponentCallbacks(
                ComponentCallbacks2Adapter { cache.onTrimMemory() }
            )
        }
    }

    fun provideDiskCache(storeDirectory: File, disk: DiskCacheType): DiskCache<String, ByteArray> {
        val cacheDirectory = File(storeDirectory, "store-files")
        cacheDirectory.mkdirs()

        return when (disk) {
            is DiskCacheType.Persistent -> DiskPersistentCache(cacheDirectory)
            is DiskCacheType.LRU -> DiskLruCache(cacheDirectory, disk.size)
        }
    }

    fun provideFileStoreDatabase(storeDirectory: File): FileStoreDatabase = FileStoreDatabase.newInstance(
        context.applicationContext,
        File(storeDirectory, "store.db")
    )

    /**
     * LRU stores go under a cache directory and Persistent stores under a files directory. For
     * example, namespace "common", name "images", LRU and INTERNAL resolve to
     * cacheDir/common/images.
     */
    fun provideStoreDirectory(disk: DiskCacheType): File {
        return File(
            getDatakitCacheDirectory(
                context.applicationContext,
                disk is DiskCacheType.LRU,
                disk.storage
            ),
            "$namespace/$name"
        )
    }

    /**
     * This ignores the disk config, so for Persistent or EXTERNAL stores it lies outside the store
     * directory.
     */
    fun provideTemporaryFilesDirectory(): File {
        return File(
            getDatakitCacheDirectory(context.applicationContext, true, Storage.INTERNAL),
            "$namespace/$name/store-temporary-files"
        )
    }
}
