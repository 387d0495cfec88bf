/*
 * Groups values under lowercased keys and finds every group whose key starts with a given prefix,
 * in sorted key order.
 */
package com.atlassian.mobilekit.module.emoji.cache

import java.util.Locale
import java.util.TreeMap

class StringPrefixIndex<V> : Index<String, V> {
    private val map = TreeMap<String, MutableList<V>>()

    override fun get(key: String): List<V>? = map[normalize(key)]

    override fun select(predicate: String): Collection<List<V>> {
        val prefix = normalize(predicate)
        // The range runs from the prefix up to the prefix followed by the highest char, so "he"
        // covers "heart" and "help" but not "hf". The result is a live view of the map.
        return map.subMap(prefix, true, prefix + Character.MAX_VALUE, false).values
    }

    override fun put(key: String, value: V): V {
        map.getOrPut(normalize(key)) { mutableListOf() }.add(value)
        return value
    }

    private fun normalize(key: String) = key.lowercase(Locale.ROOT)
}
