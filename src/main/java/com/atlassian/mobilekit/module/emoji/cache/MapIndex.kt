/*
 * Groups values by exact key in insertion order, keeping duplicates; select matches only the equal
 * key, giving zero or one list.
 */
package com.atlassian.mobilekit.module.emoji.cache

class MapIndex<K, V> : Index<K, V> {
    private val map = LinkedHashMap<K, MutableList<V>>()

    override fun get(key: K): List<V>? = map[key]

    override fun select(predicate: K): Collection<List<V>> = listOfNotNull(map[predicate])

    override fun put(key: K, value: V): V {
        map.getOrPut(key) { mutableListOf() }.add(value)
        return value
    }
}
