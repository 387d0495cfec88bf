/*
 * Runs the upgrade steps for tables shared by all users and for per-user tables.
 * upgradeNonUserTables applies purgeAccountData. upgradeUserTables finds every table matching
 * DbDraftMetadata.TABLE through getTableNames and runs the draft migration on each one. Both wrap
 * their work so that any exception is logged with the old and new versions before it is rethrown.
 */
package com.atlassian.android.confluence.core.common.db.migration

import android.database.sqlite.SQLiteDatabase

import com.atlassian.android.confluence.core.common.db.getTableNames
import com.atlassian.android.confluence.core.common.db.content.draft.metadata.DbDraftMetadata
import com.atlassian.android.confluence.core.common.internal.account.data.db.DbAccount
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Upgrades from below this version rebuild the accounts table; for example, 53 triggers the
 * rebuild and 54 does not.
 */
const val ACCOUNT_PURGE_VERSION = 54

internal fun upgradeNonUserTables(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    // The exception is logged and rethrown, so the upgrade fails instead of completing.
    try {
        purgeAccountData(db, oldVersion)
    } catch (e: Exception) {
        Sawyer.safe.wtf(TAG, e, "Unexpected failure on upgradeNonUserTables() from oldVersion: [%1d] to newVersion: [%2d]", oldVersion, newVersion)
        throw e
    }
}

internal fun upgradeUserTables(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    try {
        val draftMetadataTables = db.getTableNames(DbDraftMetadata.TABLE)

        // A failure on one table stops the loop, so later tables stay unmigrated and the error is
        // rethrown; an empty list does nothing.
        for (table in draftMetadataTables) {
            performDbDraftMigrations(db, oldVersion, table)
        }
    } catch (e: Exception) {
        Sawyer.safe.wtf(TAG, e, "Unexpected failure on upgradeUserTables()" +
                    "from oldVersion: [%1d] to newVersion: [%2d]",
                oldVersion, newVersion)
        throw e
    }
}

fun purgeAccountData(db: SQLiteDatabase, oldVersion: Int) {
    if (oldVersion < ACCOUNT_PURGE_VERSION) {
        Sawyer.safe.d(TAG, "Migrating accounts table, removing all columns except for unique_id")
        // Rows keep only unique_id, and the data in every other column is discarded along with the
        // backup.
        val backupTable = "accounts_backup"

        // Drop the old backup if it exists
        db.execSQL("DROP TABLE IF EXISTS $backupTable")

        // Rename existing table to the backup table
        db.execSQL("ALTER TABLE accounts RENAME TO $backupTable")

        // Create new table
        db.execSQL(DbAccount.CREATE)

        // Copy over data
        val insertStatement = """
            |INSERT INTO accounts
            |(unique_id)
            |
            |SELECT
            |
                |unique_id
            |
            |FROM $backupTable
            |
        """.trimMargin()

        db.execSQL(insertStatement)

        // Drop backup table
        db.execSQL("DROP TABLE $backupTable")
    }
}

private const val TAG = "DbMigrations"
