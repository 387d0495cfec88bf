/*
 * Keeps CacheEntry values in memory under string keys, using Android's LruCache with each entry
 * weighted by its own size, so the limit counts summed sizes rather than entries. The get, set,
 * remove and removeAll calls pass straight through, and the mutating ones always report true.
 * onTrimMemory reads the cache's running hit and put counters, maps their ratio to a fraction of
 * the cache to keep, and trims the cache down to that share of its current size.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import android.util.LruCache
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Simple wrapper for LruCache
 */
internal class MemoryLruCache(maxSize: Int) : Cache<String, CacheEntry> {

    private val tag = "MemoryLruCache"

    // range definitions
    private val lowHitRatio = FloatRange(0.5F, 0.6F)
    private val mediumHitRatio = FloatRange(0.6F, 0.7F)
    private val highHitRatio = FloatRange(0.7F, 1.0F)

    private val cache = object : LruCache<String, CacheEntry>(maxSize) {
        // Because the weight is entry.size, maxSize and size() are measured in the same unit as
        // CacheEntry.size.
        override fun sizeOf(key: String, entry: CacheEntry): Int {
            return entry.size
        }
    }

    override fun get(key: String): CacheEntry? {
        return cache.get(key)
    }

    override fun set(key: String, value: CacheEntry): Boolean {
        cache.put(key, value)
        return true
    }

    override fun remove(key: String): Boolean {
        cache.remove(key)
        return true
    }

    override fun removeAll(): Boolean {
        cache.evictAll()
        return true
    }

    /**
     * Trims the memory cache based on the hit vs put ratio.
     */
    fun onTrimMemory() {
        // The counters run from creation: 30 hits and 10 puts give 0.75; with no hits and no puts
        // this is 0/0, which is NaN, matches no range and so empties the cache.
        val hitRatio = cache.hitCount().toFloat() / (cache.hitCount() + cache.putCount())

        // keep between 0 and 75 percent of the cache based on hit ratio
        val truncationRatio = calculateTruncationRatio(hitRatio)

        val oldCacheSize = cache.size()
        // toInt truncates, so a size of 1000 with ratio 0.75 becomes 750.
        val newCacheSize = (oldCacheSize * truncationRatio).toInt()

        Sawyer.safe.d(tag, "onTrimMemory old size: $oldCacheSize, new size: $newCacheSize")

        // Evicts least recently used entries until the summed size is at most newCacheSize.
        cache.trimToSize(newCacheSize)
    }

    private fun calculateTruncationRatio(hitRatio: Float): Float {
        // Ranges are half-open, so 0.6 maps to 0.5 and anything below 0.5, NaN, or exactly 1.0
        // falls to the else branch and keeps nothing.
        return when {
            lowHitRatio.contains(hitRatio) -> 0.25F
            mediumHitRatio.contains(hitRatio) -> 0.5F
            highHitRatio.contains(hitRatio) -> 0.75F
            else -> 0.00F
        }
    }

    // helper to make a range check quicker
    private data class FloatRange(val startInclusive: Float, val endExclusive: Float) {
        fun contains(value: Float): Boolean {
            return value >= startInclusive && value < endExclusive
        }
    }

}
