/*
 * Lets other processes read, replace and clear the configs user overrides kept in the
 * "configs_storage" preference store. insert writes the overrides string, delete removes it, and
 * query returns a cursor whose column names carry a stored value plus the config types. update and
 * getType throw.
 */
package com.atlassian.mobilekit.module.configs.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.atlassian.mobilekit.module.configs.state.ConfigsState
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

/**
 * ContentProvider exposing the stored user overrides of configs.
 */
class UserOverridesProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Built on first access, after the provider is attached. Before then context is null and the
     * !! would throw.
     */
    private val stateStore: PreferenceStore by lazy {
        SharedPreferenceStore(context!!, "configs_storage")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Null or empty values are ignored. Otherwise the string under the overrides key's
        // identifier, possibly null, is stored, and Uri.EMPTY is returned either way.
        if (values != null && values.size() > 0) {
            val data = values.getAsString(ConfigsState.USER_OVERRIDES_KEY.identifier)
            stateStore.put(ConfigsState.USER_OVERRIDES_KEY, data)
        }
        return Uri.EMPTY
    }

    override fun query(uri: Uri, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?): Cursor? {
        if (selection != null) {
            // The stored values are handed back as the cursor's column names
            val matrix = MatrixCursor(
                arrayOf<String?>(
                    stateStore.get(Key(selection, String::class.java)),
                    stateStore.get(ConfigsState.CONFIG_TYPES_KEY)
                )
            )
            return matrix
        }
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Update operation is not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Returns 0 whether or not an override was removed.
        stateStore.remove(ConfigsState.USER_OVERRIDES_KEY)
        return 0
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
