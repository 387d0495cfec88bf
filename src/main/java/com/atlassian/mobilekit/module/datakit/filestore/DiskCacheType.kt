package com.atlassian.mobilekit.module.datakit.filestore

/**
 * Besides the eviction rule, the type decides the base directory: LRU uses the cache directory and
 * Persistent uses the files directory.
 */
sealed class DiskCacheType {

    abstract val storage: Storage

    /**
     * LRU implementation of disk cache, keeps size below defined [size] by cleaning
     * the least recently used files from disk cache. Each store has its own independent size.
     */
    class LRU(val size: Long, override val storage: Storage = Storage.INTERNAL) : DiskCacheType()

    /**
     * Persistent disk cache doesn't clean up cache files.
     */
    class Persistent(override val storage: Storage) : DiskCacheType()
}
