/*
 * Builds a map from only the pairs whose key and value are both non-null.
 */
package com.atlassian.mobilekit.fabric.analytics

@Suppress("UNCHECKED_CAST")
fun <K, V> notNullMapOf(vararg pairs: Pair<K?, V?>): Map<K, V> {
    return pairs.filter { it.first != null && it.second != null }.toMap() as Map<K, V>
}
