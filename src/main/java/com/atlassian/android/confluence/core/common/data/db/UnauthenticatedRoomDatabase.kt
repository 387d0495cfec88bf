/*
 * Builds the Room database that holds push registration records, kept in a database file separate
 * from the main Confluence database. It is at schema version 3, and opening an older file is
 * handled by the two migrations passed to the builder.
 */
package com.atlassian.android.confluence.core.common.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntity
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.db.UNAUTH_ROOM_MIGRATION_1_2
import com.atlassian.android.confluence.core.push.data.db.UNAUTH_ROOM_MIGRATION_2_3

private const val DB_NAME = "ConfluenceUnauthenticatedDb"

@Database(
    entities = [
        PushRegistrationEntity::class
    ],
    version = 3,
    exportSchema = false
)
abstract class UnauthenticatedRoomDatabase : RoomDatabase() {

    abstract fun pushRegistrationDao(): PushRegistrationEntityDao

    companion object {
        /**
         * Each call builds a new instance, so callers should hold one. The application context is
         * used so no Activity is retained, and a version 1 file runs migration 1 to 2, then 2 to
         * 3.
         */
        fun init(context: Context): UnauthenticatedRoomDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                UnauthenticatedRoomDatabase::class.java,
                DB_NAME
            )
                .addMigrations(UNAUTH_ROOM_MIGRATION_1_2, UNAUTH_ROOM_MIGRATION_2_3)
                .build()
        }
    }
}
