/*
 * Groups pooled values by key in insertion-ordered sets, with one count across all keys capped by
 * maxPoolSize. release adds a value only while the count is below the cap and the value is not
 * already under that key. acquire and remove take values out and lower the count.
 */
package com.atlassian.mobilekit.hybrid.core.pool

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class SimpleMappedPool<K, T>(private var maxPoolSize: Int) {

    private val pool: LinkedHashMap<K, LinkedHashSet<T>> = linkedMapOf()
    /**
     * Total held across all keys, for example two values under one key and one under another give
     * 3.
     */
    private var size: Int = 0

    fun setMaxPoolSize(maxPoolSize: Int) {
        // Lowering the cap evicts nothing, and release refuses new values until the count drops
        // below it.
        this.maxPoolSize = maxPoolSize
    }

    fun acquire(key: K): T? {
        // Takes the earliest-released value for the key, and an emptied set stays in the map.
        val instance = pool[key]?.firstOrNull()
        if (instance != null) {
            pool[key]?.remove(instance)
            size -= 1
        }
        return instance
    }

    fun release(key: K, value: T): Boolean =
        if (size < maxPoolSize) {
            var instanceAdded = true

            @Suppress("ElvisOperatorInfix")
            val set: LinkedHashSet<T> = pool[key] ?: LinkedHashSet<T>().also {
                pool[key] = it
            }

            // A duplicate under the same key is not counted, and release returns false.
            if (set.add(value)) {
                size += 1
            } else {
                instanceAdded = false
                Sawyer.safe.w(TAG, "Instance not released as this instance is already in the pool!")
            }

            instanceAdded
        } else {
            Sawyer.safe.w(TAG, "Instance not released as max size is reached for pool!")
            false
        }

    /**
     * Drops this value from the pool if it is held under this key.
     */
    fun remove(key: K, value: T): Boolean {
        val removed = pool[key]?.remove(value) == true
        if (removed) {
            size -= 1
        }
        return removed
    }

    companion object {
        private const val TAG = "SimpleMappedPool"
    }
}
