package com.atlassian.android.confluence.core.common.config

/**
 * Defines a config overrides source that provides custom flag values that tweak default values.
 */
interface ConfigUserOverrides {
    fun <T> addOverrideForKey(key: String, type: Class<T>, value: T)

    /**
     * Returns null when no override is stored for this key and type.
     */
    fun <T> overrideForKey(key: String, type: Class<T>): T?

    fun <T> removeOverrideForKey(key: String, type: Class<T>)
}
