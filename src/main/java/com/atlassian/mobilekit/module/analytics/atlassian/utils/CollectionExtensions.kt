/*
 * Puts the entry only when the value is non-null; a null value leaves the map unchanged.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.utils

/**
 * Kotlin extensions
 */

internal fun <K, V> MutableMap<K, V>.putNotNull(k : K, v: V?) {
    v?.also { put(k,it) }
}
