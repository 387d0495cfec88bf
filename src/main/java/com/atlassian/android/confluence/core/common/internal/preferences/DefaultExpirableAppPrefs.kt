/*
 * Stores and reads expirable String entries through a PreferenceStore.
 */
package com.atlassian.android.confluence.core.common.internal.preferences

import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.PreferenceStore

internal class DefaultExpirableAppPrefs constructor(private val preferenceStore: PreferenceStore) : ExpirableAppPrefs {

    override val userDatabaseExpired: Expirable<String>
        get() {
            // Queries the store on every access instead of caching the result.
            return preferenceStore.get(ConnieExpirablePreferenceKeys.databaseExpiredKey)
        }

    override fun put(key: ExpirableKey<String>) {
        // Stores the key's own identifier as the value, with Expiration.default; this works for
        // any ExpirableKey<String>, not only databaseExpiredKey.
        preferenceStore.put(key, key.identifier, Expiration.default)
    }
}
