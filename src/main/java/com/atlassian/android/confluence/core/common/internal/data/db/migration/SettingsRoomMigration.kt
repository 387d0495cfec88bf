/*
 * Migrates Room from schema 5 to 6 by creating the settings table and copying the single settings
 * record for one user out of the legacy SQLBrite database. migrate opens the legacy connection,
 * creates the table, reads the old settings, writes them as row id 0, closes the connection and
 * blocks until this chain finishes. If the copy fails, the error is logged and swallowed, so the
 * migration still completes with an empty settings table.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.migration

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.atlassian.android.confluence.core.common.db.settings.DbSettings
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable

/**
 * The settings table holds a single row, written with id 0 by updateSettingsEntity.
 */
internal const val SETTINGS_CREATE_TABLE =
    "CREATE TABLE `settings` \n" +
        "(`id` INTEGER NOT NULL, \n" +
        "`soundType` TEXT NOT NULL, \n" +
        "`soundPath` TEXT, \n" +
        "`isVibrate` INTEGER NOT NULL, \n" +
        "PRIMARY KEY(`id`))"

private const val TAG = "SettingsRoomMigration"
const val VERSION_BEFORE_SETTINGS = 5
const val VERSION_WITH_SETTINGS = 6

class SettingsRoomMigration(
    private val context: Context,
    val uniqueUserId: String
) : Migration(VERSION_BEFORE_SETTINGS, VERSION_WITH_SETTINGS) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val briteDatabase = createLegacyDatabaseConnection(context)
        val dbSettingsClient = setupLegacyDbConnection(briteDatabase, uniqueUserId)

        database.execSQL(SETTINGS_CREATE_TABLE)

        // blockingAwait keeps migrate from returning before the copy ends, and doFinally closes
        // the legacy connection on both success and error.
        try {
            // Copy over the previous settings from the legacy database.
            dbSettingsClient
                .getDbSetting()
                .flatMapCompletable { updateSettingsEntity(database, it) }
                .doFinally { briteDatabase.close() }
                .blockingAwait()
        } catch (e: Exception) {
            // The exception is not rethrown, so Room still records version 6.
            Sawyer.safe.wtf(TAG, e, "Unable to migrate from version [%1d] to [%2d]",
                VERSION_BEFORE_SETTINGS,
                VERSION_WITH_SETTINGS)
        }
    }
}

/**
 * CONFLICT_REPLACE with the fixed id 0 keeps one row: a second insert overwrites the first instead
 * of adding a row.
 */
private fun updateSettingsEntity(database: SupportSQLiteDatabase, dbSettings: DbSettings) =
    Completable.fromAction {
        database.insert("settings", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("id", 0L)
            put("soundType", dbSettings.soundType)
            put("soundPath", dbSettings.soundPath)
            put("isVibrate", dbSettings.isVibrate)
        })
    }
