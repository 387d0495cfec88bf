/*
 * Hands out one Room database per name, caching instances in a process-wide map so repeated calls
 * with the same inputs share one database object. The name comes from a SHA-256 hash of the
 * account id and context identifier unless an override is given. Before a new database is built,
 * the files of an older cache database named from the same inputs are removed.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import java.nio.charset.Charset
import java.security.MessageDigest

abstract class NotificationsDatabase : RoomDatabase() {

    abstract fun notificationsDao(): NotificationsDao

    companion object DbPool {

        private val dbMap: MutableMap<String, NotificationsDatabase> = mutableMapOf()

        @Synchronized
        fun getInstance(
            context: Context,
            atlassianId: String,
            contextIdentifier: String?,
            databaseNameOverride: String?
        ): NotificationsDatabase {
            // A null contextIdentifier is interpolated as the text "null", so it still yields a
            // stable hashed name.
            val dbName = if (databaseNameOverride == null) {
                "notifications_${"$atlassianId$contextIdentifier".toSHA256Hash()}"
            } else {
                databaseNameOverride
            }
            val db = dbMap[dbName]
            if (db != null) {
                return db
            }
            // Reached only on the first request for a name in this process, because cached
            // instances return earlier.
            deleteOldDatabase(context, atlassianId, contextIdentifier)
            // fallbackToDestructiveMigration drops and recreates the tables when the schema
            // version changes without a migration, so cached notifications are lost rather than
            // the open failing.
            val newDb = Room.databaseBuilder(
                context.applicationContext,
                NotificationsDatabase::class.java,
                dbName
            ).fallbackToDestructiveMigration()
                .build()
            dbMap[dbName] = newDb
            return newDb
        }

        /**
         * Deletes the old client cache database along with its -wal and -shm files.
         */
        private fun deleteOldDatabase(
            context: Context,
            atlassianId: String,
            contextIdentifier: String?
        ) {
            // Each digest byte is hex-encoded as two digits, and the argument-less joinToString
            // separates them with ", ", so the old file name contains commas and spaces between
            // byte pairs.
            val dbName =
                "$atlassianId$contextIdentifier".toByteArray(Charset.defaultCharset())
                    .let {
                        MessageDigest.getInstance("SHA-256").digest(it).map { byte ->
                            Integer.toHexString(0xFF and byte.toInt())
                                .let { str -> if (str.length != 1) str else "0$str" }
                        }
                    }
                    .joinToString()
            context.getDatabasePath("${"client_cache"}_$dbName").run {
                if (exists()) {
                    delete()
                }
            }
            // The -wal and -shm files are SQLite's write-ahead log and shared-memory sidecars;
            // removing them too leaves no stale journal beside the deleted database.
            context.getDatabasePath("${"client_cache"}_$dbName-wal").run {
                if (exists()) {
                    delete()
                }
            }
            context.getDatabasePath("${"client_cache"}_$dbName-shm").run {
                if (exists()) {
                    delete()
                }
            }
        }
    }
}
