package com.atlassian.mobilekit.glideextensions.cache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import java.io.File

/**
 * Glide's LRU disk cache in [directory], holding at most [maxSize] bytes, whose entries also expire: an entry
 * written more than [expirationMillis] ago is deleted when it is next read, and reads as missing.
 */
class ExpirableDiskLruCacheWrapper(
    directory: File,
    maxSize: Long,
    private val expirationMillis: Long,
    private val clock: () -> Long = System::currentTimeMillis
) : DiskCache {

    private val delegate: DiskCache = DiskLruCacheWrapper.create(directory, maxSize)

    override fun get(key: Key): File? {
        val file = delegate.get(key) ?: return null
        if (clock() - file.lastModified() > expirationMillis) {
            delegate.delete(key)
            return null
        }
        return file
    }

    override fun put(key: Key, writer: DiskCache.Writer) {
        delegate.put(key, writer)
    }

    override fun delete(key: Key) {
        delegate.delete(key)
    }

    override fun clear() {
        delegate.clear()
    }
}
