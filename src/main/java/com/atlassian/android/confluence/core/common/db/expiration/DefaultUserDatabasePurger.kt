/*
 * On each call, checks whether the user database has expired and acts through the
 * UserDatabasePurgerKt helpers. A missing expiration entry is stored, an expired one triggers a
 * full purge, and any other state does nothing.
 */
package com.atlassian.android.confluence.core.common.db.expiration

import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultUserDatabasePurger(
    private val databasePurgerProvider: Provider<DatabasePurger>,
    private val expirableAppPrefs: ExpirableAppPrefs
) : UserDatabasePurger {

    /**
     * Mutable, and read at each purge as the context in which removeAll runs.
     */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun maybePurgeDatabase() {
        when (expirableAppPrefs.userDatabaseExpired) {
            is Expirable.NotFound -> storeExpirationKey(expirableAppPrefs)
            is Expirable.Expired -> requestPurgeDatabase(databasePurgerProvider, expirableAppPrefs, dispatcher)
            else -> Unit
        }
    }
}
