package com.atlassian.mobilekit.module.authentication.redux.storage

/**
 * Called to bring stored auth data into the DataKit store.
 */
interface DataMigrator {
    /**
     * Migrates existing data to datakit
     */
    fun migrateDataIfNeeded()
}
