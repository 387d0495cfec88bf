/*
 * Map-backed Storage; getString returns null both for unknown keys and for keys stored with null.
 */
package com.atlassian.mobilekit.module.reactions

internal class InMemoryStorage : Storage {
    private val cache = mutableMapOf<String, String?>()
    override fun putString(key: String, value: String?) {
        cache[key] = value
    }

    override fun getString(key: String) = cache[key]
}
