/*
 * Room migrations for the push registration table, each rebuilding it in four ordered steps:
 * create a _new table, copy rows across, drop the old table, then rename _new into place. The
 * rename has to come after the drop because the original table name is still taken until then.
 * Version 1 to 2 keeps the same shape but renames one column. Version 2 to 3 drops the integer id
 * and keys rows by registrationId.
 */
package com.atlassian.android.confluence.core.push.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Column values are copied unchanged, so each row's former userKey string becomes its accountId,
 * and id stays the primary key.
 */
val UNAUTH_ROOM_MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Replace the userKey column with accountId
        database.execSQL(
            """CREATE TABLE ${PushRegistrationEntity.TABLE_NAME}_new (
                    |id INTEGER NOT NULL,
                    |registrationId TEXT NOT NULL,
                    |accountId TEXT NOT NULL,
                    |dirty INTEGER NOT NULL,
                    |token TEXT NOT NULL,
                    |restUrl TEXT NOT NULL,
                    |PRIMARY KEY(id))
                """.trimMargin()
        )

        // Copy the data
        database.execSQL(
            """INSERT INTO ${PushRegistrationEntity.TABLE_NAME}_new (
                    |id,
                    |registrationId,
                    |accountId,
                    |dirty,
                    |token,
                    |restUrl)
                    |SELECT id, registrationId, userKey, dirty, token, restUrl
                    |FROM ${PushRegistrationEntity.TABLE_NAME}
                """.trimMargin()
        )

        // Remove the old table
        database.execSQL("DROP TABLE ${PushRegistrationEntity.TABLE_NAME}")

        // Change the table name to the correct one
        database.execSQL("ALTER TABLE ${PushRegistrationEntity.TABLE_NAME}_new RENAME TO ${PushRegistrationEntity.TABLE_NAME}")
    }
}

/**
 * Only rows with dirty = 0 are copied, so registrations already marked dirty before the upgrade
 * are discarded rather than carried into version 3. Because of ON CONFLICT REPLACE, if two copied
 * rows share a registrationId, only one of them remains.
 */
val UNAUTH_ROOM_MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Remove id primary key and make registrationId primary key
        database.execSQL("""CREATE TABLE ${PushRegistrationEntity.TABLE_NAME}_new (
                    |registrationId TEXT NOT NULL,
                    |accountId TEXT NOT NULL,
                    |dirty INTEGER NOT NULL,
                    |token TEXT NOT NULL,
                    |restUrl TEXT NOT NULL,
                    |PRIMARY KEY(registrationId) ON CONFLICT REPLACE)
                """.trimMargin())

        // Copy over the data
        database.execSQL("""INSERT INTO ${PushRegistrationEntity.TABLE_NAME}_new (
                    |registrationId,
                    |accountId,
                    |dirty,
                    |token,
                    |restUrl)
                    |SELECT registrationId, accountId, dirty, token, restUrl
                    |FROM ${PushRegistrationEntity.TABLE_NAME} WHERE dirty = 0
                """.trimMargin())

        // Remove the old table
        database.execSQL("DROP TABLE ${PushRegistrationEntity.TABLE_NAME}")

        // Rename the new one
        database.execSQL("ALTER TABLE ${PushRegistrationEntity.TABLE_NAME}_new RENAME TO ${PushRegistrationEntity.TABLE_NAME}")
    }
}
