/*
 * Purges data from a Room database in two ways. removeAll clears the tables through Room.
 * removeAllExpired reads the table names from sqlite_master, checks each table's columns with
 * table_info, and compiles a DELETE for each table that has a time-to-live or creation-time
 * column. The compiled statements then run together in one Room transaction and are closed
 * afterwards. Table names are double-quoted when read, so the quoted form is what goes into the
 * column lookup, the DELETE text and the log messages.
 */
package com.atlassian.mobilekit.module.datakit.databasestore.room

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.DatakitSQLiteQuery
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.escape
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.getNameValue

internal class RoomDatabasePurger(private val database: RoomDatabase) : DatabasePurger {

    private val sqLiteQuery = DatakitSQLiteQuery()
    /**
     * Fixed lifetime used for tables that have creationTimeMillis but no timeToLiveMillis column.
     */
    private val defaultExpiration: Long = Expiration.default.hard

    override fun removeAll() {
        database.clearAllTables()
        Sawyer.safe.d(TAG, "All tables have been cleared")
    }

    /**
     * Returns user table names, without sqlite_master and sqlite_sequence, each wrapped in double
     * quotes; use closes the cursor even if reading throws.
     */
    private fun findAllTables(): Set<String> {
        return mutableListOf<String>().apply {
            database.query(sqLiteQuery.selectTableNames(), null).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getNameValue().escape())
                }
            }
        }.toSet()
    }

    private fun findTableColumns(tableName: String): Set<String> {
        return mutableListOf<String>().apply {
            database.query(sqLiteQuery.tableInfo(tableName), null).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getNameValue())
                }
            }
        }.toSet()
    }

    override fun removeAllExpired() {
        val removeQueries = mutableListOf<SupportSQLiteStatement>()

        // A per-row timeToLiveMillis column takes precedence over the default, and tables with
        // neither column are skipped. The cutoff time is written into the SQL when each statement
        // is compiled. For example, a row created at 1000 with a lifetime of 500 is removed by a
        // statement compiled at 2000, since 1500 < 2000.
        findAllTables()
            .associateWith { table -> findTableColumns(table) }
            .forEach { (table, columns) ->
                if (columns.contains(ATTR_TIME_TO_LIVE)) {
                    Sawyer.safe.d(
                        TAG,
                        "Going to remove expired data from $table table with $ATTR_TIME_TO_LIVE column"
                    )
                    database.compileStatement(sqLiteQuery.deleteExpired(table)).also { deleteStmt ->
                        removeQueries.add(deleteStmt)
                    }
                } else if (columns.contains(ATTR_CREATION_TIME)) {
                    Sawyer.safe.d(
                        TAG,
                        "Going to remove expired data from $table table with $ATTR_CREATION_TIME column using default time to live"
                    )
                    database.compileStatement(sqLiteQuery.deleteExpired(table, defaultExpiration))
                        .also { deleteStmt ->
                            removeQueries.add(deleteStmt)
                        }
                }
            }

        if (removeQueries.isNotEmpty()) {
            try {
                // runInTransaction commits only if the block returns normally, so the deletes
                // apply all together or not at all; the finally block closes every statement in
                // both cases.
                database.runInTransaction {
                    removeQueries.forEach { deleteStmt ->
                        deleteStmt.executeUpdateDelete()
                    }
                    Sawyer.safe.d(TAG, "All expired data from ${removeQueries.size} tables have been removed")
                }
            } finally {
                removeQueries.forEach { it.close() }
            }
        }
    }

    private companion object {
        const val TAG = "RoomDatabasePurger"

        const val ATTR_CREATION_TIME = "creationTimeMillis"
        const val ATTR_TIME_TO_LIVE = "timeToLiveMillis"
    }
}
