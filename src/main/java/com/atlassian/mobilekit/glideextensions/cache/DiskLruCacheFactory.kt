/*
 * Builds Glide disk caches in a directory that a supplied function resolves only when build()
 * runs, handing the size limit and expiration time to ExpirableDiskLruCacheWrapper. The
 * companion's helper places that directory under the app's cache directory.
 */
package com.atlassian.mobilekit.glideextensions.cache

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File
import java.util.concurrent.TimeUnit

open class DiskLruCacheFactory(
    private val expirationMillis: Long,
    private val diskCacheSizeKb: Long,
    private val cacheDirectoryGetter: () -> File
) : DiskCache.Factory {

    /**
     * Returns null when the path cannot end up as a directory, for example when a plain file
     * already occupies it. The exists check covers both a freshly created directory and one that
     * was already there, since the result of mkdirs() is ignored.
     */
    override fun build(): DiskCache? {
        val cacheDir = cacheDirectoryGetter.invoke()
        cacheDir.mkdirs()

        if (cacheDir.exists() && cacheDir.isDirectory) {
            return ExpirableDiskLruCacheWrapper(cacheDir, diskCacheSizeKb, expirationMillis)
        }

        return null
    }

    companion object {
        private val defaultExpiration = TimeUnit.DAYS.toMillis(30)
        private const val defaultDiskCacheSize = 250L * 1024 * 1024 // 250 mb
        private const val defaultCacheName = "image_manager_disk_cache"

        fun createInternalDiskCacheFactory(
            context: Context,
            expirationMillis: Long = defaultExpiration,
            diskCacheName: String = defaultCacheName,
            diskCacheSizeKb: Long = defaultDiskCacheSize
        ) = DiskLruCacheFactory(
            expirationMillis,
            diskCacheSizeKb,
            // Cache directory inside the app's internal cache dir
            { File(context.cacheDir, diskCacheName) }
        )
    }
}
