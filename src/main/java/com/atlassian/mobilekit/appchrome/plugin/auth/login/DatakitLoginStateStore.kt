/*
 * Keeps the login state in a SharedPreferenceStore: the current account id, the current site id
 * and a migration flag. Each property is read and written through a datakit delegate bound to its
 * own key.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate

class DatakitLoginStateStore(
    store: SharedPreferenceStore
) : LoginStateStore {

    private val currentAccountIdDelegate = preferenceStoreDelegate(currentAccountIdKey, store)
    private val currentSiteIdDelegate = preferenceStoreDelegate(currentSiteIdKey, store)
    /**
     * The migration flag reads false until it is stored; the two id delegates are given no
     * default.
     */
    private val hasPerformedMigrationDelegate = preferenceStoreDelegate(hasPerformedMigrationKey, store, false)

    override var currentAccountId by currentAccountIdDelegate
    override var currentSiteId by currentSiteIdDelegate
    override var hasPerformedMigration by hasPerformedMigrationDelegate

    companion object {
        private val currentAccountIdKey = Key<String>("currentAccountId", String::class.java)
        private val currentSiteIdKey = Key<String>("currentSiteId", String::class.java)
        /**
         * javaObjectType makes the key's class java.lang.Boolean, not the primitive boolean.
         */
        private val hasPerformedMigrationKey = Key<Boolean>("hasPerformedMigration", Boolean::class.javaObjectType)
    }
}
