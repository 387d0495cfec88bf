/*
 * Declares a string key-value store with per-key reads, writes and deletes.
 */
package com.atlassian.mobilekit.module.emoji

interface Storage {
    fun putString(key: String, value: String?)

    fun getString(key: String, defaultValue: String?): String?

    fun delete(key: String)
}
