/*
 * Stores emoji preference strings in a named shared preference store, deriving each stored key
 * from the caller's key through toKey.
 */
package com.atlassian.mobilekit.module.emoji

import android.content.Context
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

class DiskStorage @JvmOverloads constructor(
    context: Context,
    private val name: String = "EMOJI_PREFERENCES"
) : Storage {
    private val preferences = SharedPreferenceStore(context, name)

    override fun putString(key: String, value: String?) {
        preferences.put(key.toKey(), value)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        // A stored null and a missing entry both return defaultValue.
        return preferences.get(key.toKey()) ?: defaultValue
    }

    override fun delete(key: String) {
        preferences.remove(key.toKey())
    }
}
