/*
 * Helpers for DefaultUserDatabasePurger. Both log a message and then put databaseExpiredKey into
 * ExpirableAppPrefs, but only requestPurgeDatabase also clears the whole database.
 */
@file:JvmName("UserDatabasePurgerKt")

package com.atlassian.android.confluence.core.common.db.expiration

import com.atlassian.android.confluence.core.common.internal.preferences.ConnieExpirablePreferenceKeys
import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Used only by the verbose log in storeExpirationKey.
 */
private const val TAG = "DefaultConnieDatabasePurger"

internal suspend fun requestPurgeDatabase(
    databasePurgerProvider: Provider<DatabasePurger>,
    expirableAppPrefs: ExpirableAppPrefs,
    dispatcher: CoroutineDispatcher
) {
    Sawyer.safe.recordBreadcrumb("Database has expired, purging database.")
    // The key is put before the purge starts, so it is written even if removeAll fails.
    expirableAppPrefs.put(ConnieExpirablePreferenceKeys.databaseExpiredKey)
    withContext(dispatcher) {
        // The DatabasePurger is obtained from the Provider only when a purge actually runs.
        databasePurgerProvider.get().removeAll()
    }
}

internal fun storeExpirationKey(expirableAppPrefs: ExpirableAppPrefs) {
    Sawyer.safe.v(TAG, "Database has not expired.")
    expirableAppPrefs.put(ConnieExpirablePreferenceKeys.databaseExpiredKey)
}
