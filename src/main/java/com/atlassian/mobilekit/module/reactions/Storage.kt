/*
 * Abstracts a string key-value store whose reads and writes both allow null values.
 */
package com.atlassian.mobilekit.module.reactions

interface Storage {
    fun getString(key: String): String?
    fun putString(key: String, value: String?)
}
