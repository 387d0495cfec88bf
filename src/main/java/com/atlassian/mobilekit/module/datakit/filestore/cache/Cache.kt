package com.atlassian.mobilekit.module.datakit.filestore.cache

/**
 * A Cache contains a collection of key-value (K, V) pairs with synchronous access to its elements.
 */
interface Cache<K, V> {
    /**
     * Implementations here return null when nothing is stored for the key.
     */
    fun get(key: K): V?
    fun set(key: K, value: V): Boolean
    fun remove(key: K): Boolean
    fun removeAll(): Boolean
}
