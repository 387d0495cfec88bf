/*
 * Handles a user's database after an expiry check: requestPurgeDatabase logs a breadcrumb, stores
 * the database-expired key, then wipes all data through a DatabasePurger on the given dispatcher,
 * while storeExpirationKey only logs and stores the same key. UserDatabasePurger declares a single
 * suspending maybePurgeDatabase call.
 */
package com.atlassian.android.confluence.core.common.db.expiration

import com.atlassian.android.confluence.core.common.internal.preferences.ConnieExpirablePreferenceKeys
import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val TAG = "DefaultConnieDatabasePurger"

internal suspend fun requestPurgeDatabase(
    databasePurgerProvider: Provider<DatabasePurger>,
    expirableAppPrefs: ExpirableAppPrefs,
    dispatcher: CoroutineDispatcher
) {
    Sawyer.safe.recordBreadcrumb("Database has expired, purging database.")
    // The key is written before the purge starts, so it stays stored even if removeAll later
    // throws.
    expirableAppPrefs.put(ConnieExpirablePreferenceKeys.databaseExpiredKey)
    withContext(dispatcher) {
        databasePurgerProvider.get().removeAll()
    }
}

internal fun storeExpirationKey(expirableAppPrefs: ExpirableAppPrefs) {
    Sawyer.safe.v(TAG, "Database has not expired.")
    expirableAppPrefs.put(ConnieExpirablePreferenceKeys.databaseExpiredKey)
}

interface UserDatabasePurger {
    suspend fun maybePurgeDatabase()
}
