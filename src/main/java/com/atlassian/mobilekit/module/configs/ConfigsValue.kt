package com.atlassian.mobilekit.module.configs

/**
 * convert returns null when the raw input cannot be represented as T.
 */
interface ConfigsValue<T> {
    val value: T
    val type: String
    suspend fun convert(o: Any?): T?

    /**
     * The value the configs were last fetched for under the slicing key [key] (e.g. "os"), or null.
     */
    fun identifierForKey(key: String): Any?
}
