/*
 * Keeps strings in a plain map for the object's lifetime; a stored null reads back as the default,
 * just like a missing key.
 */
package com.atlassian.mobilekit.module.emoji

class InMemoryStorage : Storage {
    private val cache = mutableMapOf<String, String?>()

    override fun putString(key: String, value: String?) {
        cache[key] = value
    }

    override fun getString(key: String, defaultValue: String?): String? = cache[key] ?: defaultValue

    override fun delete(key: String) {
        cache.remove(key)
    }
}
