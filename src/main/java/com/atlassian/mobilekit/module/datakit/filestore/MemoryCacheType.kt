package com.atlassian.mobilekit.module.datakit.filestore

/**
 * None makes provideMemoryCache return null, so only the disk cache is used.
 */
sealed class MemoryCacheType {

    /**
     * Memory disabled
     */
    object None : MemoryCacheType()

    /**
     * LRU implementation of memory cache, trims least recently used
     * items if memory is exceeding its size
     */
    class LRU(val size: Int) : MemoryCacheType()
}
