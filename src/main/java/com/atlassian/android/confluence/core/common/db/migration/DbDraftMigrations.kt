/*
 * Adds a can_delete column to one per-user draft metadata table during a schema upgrade, called
 * once per table through performDbDraftMigrations. The table is rebuilt in a fixed order: rename
 * it to a backup, create the new schema, copy the rows across, then drop the backup.
 */
package com.atlassian.android.confluence.core.common.db.migration

import android.database.sqlite.SQLiteDatabase

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.content.draft.metadata.DbDraftMetadata
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.util.Locale

/**
 * Upgrades from any lower version run the rebuild; for example, an upgrade from 74 runs it but one
 * from 75 does not.
 */
const val DB_DRAFT_METADATA_ADD_CAN_DELETE = 75
private const val TAG = "DbDraftMigrations"

internal fun performDbDraftMigrations(db: SQLiteDatabase, oldVersion: Int, draftMetadataTable: String) {
    addCanDeleteToDraftMetadataTable(db, oldVersion, draftMetadataTable)
}

private fun addCanDeleteToDraftMetadataTable(db: SQLiteDatabase, oldVersion: Int, draftMetadataTable: String) {
    // The column check skips tables that already have can_delete, so a repeated pass changes
    // nothing.
    if (oldVersion < DB_DRAFT_METADATA_ADD_CAN_DELETE && !canDeleteColumnExists(db, draftMetadataTable)) {
        // Adding column "can_delete" to draft metadata table

        Sawyer.safe.recordBreadcrumb("Migrating draft metadata table, adding can_delete column")

        // Get the userId from the table name
        val userId = draftMetadataTable.substringBefore("_draft_metadata", "")
        // substringBefore keeps the text before the first "_draft_metadata", so
        // "abc_draft_metadata" gives "abc"; a name without that text yields the empty fallback,
        // which aborts the upgrade.
        if (userId.isEmpty()) {
            throw IllegalStateException("Unable to parse a unique user id from $draftMetadataTable")
        }

        Sawyer.safe.d(TAG, String.format(Locale.US, "Dropping [%1s] and recreating it adding can_delete", draftMetadataTable))

        // Every table reuses this backup name, so a leftover backup is dropped before the rename.
        val backupTable = "draft_metadata_backup"

        // Drop the old backup if it exists
        db.execSQL("DROP TABLE IF EXISTS \"$backupTable\"")

        // Rename existing table to the backup table
        db.execSQL("ALTER TABLE \"$draftMetadataTable\" RENAME TO $backupTable")

        // Create new table
        db.execSQL(DbUtils.asUser(DbDraftMetadata.CREATE, userId))

        // Copy over data
        val insertStatement = """
            |INSERT INTO "$draftMetadataTable"
            |(content_id,
            |parent_id,
            |parent_title,
            |context,
            |space_id,
            |ancestor_count,
            |can_delete,
            |edit_restrictions)
            |
            |SELECT
            |
                |content_id,
                |parent_id,
                |parent_title,
                |context,
                |space_id,
                |ancestor_count,
                |0,
                |edit_restrictions
            |
            |FROM $backupTable
            |
        """.trimMargin()

        // Existing rows get can_delete = 0, and the two column lists match up by position.
        db.execSQL(insertStatement)

        // Drop backup table
        db.execSQL("DROP TABLE $backupTable")
    }
}

/**
 * Checks whether the "can_delete" column exists for the given draft metadata table.
 */
internal fun canDeleteColumnExists(db: SQLiteDatabase, draftMetadataTable: String): Boolean {
    return db.rawQuery("PRAGMA table_info('$draftMetadataTable')", arrayOf()).use {
        while (it.moveToNext()) {
            if (it.getString(1) == "can_delete") {
                return true
            }
        }
        return false
    }
}
