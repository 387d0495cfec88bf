package com.atlassian.android.confluence.core.common.internal.data.db

/**
 * MigrateToPerSiteDb checks both files first, so repeating it does nothing.
 */
interface DbMigrater {
    /**
     * Migrates the database to its current location, if needed.
     */
    fun migrateIfNeeded()
}
