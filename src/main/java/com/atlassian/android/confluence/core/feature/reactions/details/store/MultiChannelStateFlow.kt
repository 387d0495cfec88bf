/*
 * Keeps one MutableStateFlow per key and creates it on first lookup instead of returning null. A
 * new flow starts at initialValue(key), and initializer then runs once on it. Lookups through get
 * or getOrNew lock the backing map, so callers asking for the same key get the same flow. The
 * other Map members read the map directly without that lock.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.store

import kotlinx.coroutines.flow.MutableStateFlow

class MultiChannelStateFlow<K, T> private constructor(
    private val map: MutableMap<K, MutableStateFlow<T>>,
    private val initialValue: (K) -> T,
    private val initializer: (MutableStateFlow<T>, K) -> Unit
) : Map<K, MutableStateFlow<T>> {

    constructor(
        initialValue: (K) -> T,
        initializer: (MutableStateFlow<T>, K) -> Unit = { _, _ -> }
    ) : this(
        mutableMapOf<K, MutableStateFlow<T>>(),
        initialValue,
        initializer
    )

    /**
     * This never returns null, and a lookup adds an entry, so size and containsKey can change
     * after calling get.
     */
    override fun get(key: K): MutableStateFlow<T> {
        return getOrNew(key)
    }

    fun getOrNew(key: K): MutableStateFlow<T> = synchronized(map) {
        return map.getOrPut(key) { makeNewFlow(key) }
    }

    private fun makeNewFlow(key: K): MutableStateFlow<T> {
        // The initializer runs while the map lock is held, before getOrPut stores the flow.
        return MutableStateFlow(initialValue(key)).also { initializer(it, key) }
    }

    override val size: Int
        get() = map.size

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: MutableStateFlow<T>): Boolean = map.containsValue(value)

    override fun isEmpty(): Boolean = map.isEmpty()

    override val entries: MutableSet<MutableMap.MutableEntry<K, MutableStateFlow<T>>>
        get() = map.entries
    override val keys: MutableSet<K>
        get() = map.keys
    override val values: MutableCollection<MutableStateFlow<T>>
        get() = map.values
}
