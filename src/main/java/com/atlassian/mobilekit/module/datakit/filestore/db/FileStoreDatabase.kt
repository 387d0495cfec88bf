/*
 * Room database at version 4 holding file store entries and the single-row version table, with
 * FileStoreTypeConverters handling Date and EntryType columns. newInstance opens it at a
 * caller-given file path with a registered schema migration and a destructive fallback.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

@Database(entities =
[
    FileStoreEntry::class,
    VersionEntry::class
], version = 4)
@TypeConverters(FileStoreTypeConverters::class)
internal abstract class FileStoreDatabase : RoomDatabase() {

    abstract fun fileStoreDao(): FileStoreDao
    abstract fun versionDao(): VersionDao

    companion object {
        /**
         * Migration from version 2 to version 3, adding the version_entries table
         */
        internal val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Matches VersionEntry's columns; IF NOT EXISTS keeps it harmless when the table
                // is already there.
                database.execSQL("CREATE TABLE IF NOT EXISTS version_entries (id INTEGER NOT NULL, versionNumber INTEGER NOT NULL, PRIMARY KEY(id))")
            }
        }

        internal fun newInstance(context: Context, dbFile: File): FileStoreDatabase {
            // The application context avoids the database holding on to a shorter-lived context.
            return Room.databaseBuilder(context.applicationContext,
                FileStoreDatabase::class.java,
                dbFile.absolutePath).apply {
                // Any upgrade that the registered migrations cannot carry all the way to the
                // current version drops and recreates the tables, so stored rows are lost.
                fallbackToDestructiveMigration()
                addMigrations(migration2To3)
            }.build()
        }
    }

}
