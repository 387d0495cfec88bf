package com.atlassian.mobilekit.module.configs

/**
 * convert returns null when the raw input cannot be represented as T.
 */
interface ConfigsValue<T> {
    val value: T
    val type: String
    suspend fun convert(o: Any?): T?
}
