package com.atlassian.mobilekit.module.configs.remote

/**
 * The entries whose value is not null.
 */
internal fun <K, V : Any> Map<K, V?>.filterValuesNotNull(): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    forEach { (key, value) -> if (value != null) result[key] = value }
    return result
}
