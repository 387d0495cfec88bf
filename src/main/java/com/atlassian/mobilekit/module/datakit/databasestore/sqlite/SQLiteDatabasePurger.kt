/*
 * Purges data from a plain SQLiteDatabase. removeAll empties every user table, and
 * removeAllExpired deletes rows whose lifetime has passed. Both start from the double-quoted table
 * names in sqlite_master. removeAllExpired then checks each table's columns to choose a per-row or
 * default time to live. The deletes run in one explicit transaction that is committed only after
 * all of them succeed.
 */
package com.atlassian.mobilekit.module.datakit.databasestore.sqlite

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.DatakitSQLiteQuery
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.escape
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.getNameValue

internal class SQLiteDatabasePurger(private val database: SQLiteDatabase) : DatabasePurger {

    private val sqLiteQuery = DatakitSQLiteQuery()
    private val defaultExpiration: Long = Expiration.default.hard

    override fun removeAll() {
        val isForeignKeysEnabled = isForeignKeysEnabled(database)
        setForeignKeysEnableIfNeeded(isForeignKeysEnabled, false)
        database.beginTransaction()
        try {
            // A null where clause deletes every row; the table names are already quoted.
            findAllTables().forEach { table ->
                database.delete(table, null, null)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        setForeignKeysEnableIfNeeded(isForeignKeysEnabled, true)
        Sawyer.safe.d(TAG, "All tables have been cleared")
    }

    @SuppressLint("Recycle")
    private fun findAllTables(): Set<String> {
        return mutableListOf<String>().apply {
            database.rawQuery(sqLiteQuery.selectTableNames(), null).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getNameValue().escape())
                }
            }
        }.toSet()
    }

    @SuppressLint("Recycle")
    private fun findTableColumns(tableName: String): Set<String> {
        return mutableListOf<String>().apply {
            database.rawQuery(sqLiteQuery.tableInfo(tableName), null).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getNameValue())
                }
            }
        }.toSet()
    }

    override fun removeAllExpired() {
        val removeQueries = mutableListOf<SQLiteStatement>()

        // timeToLiveMillis takes precedence over the default expiration, and tables with neither
        // column get no statement. Each statement holds the time at which it was compiled. For
        // example, a row created at 1000 with timeToLiveMillis 500 is deleted by a statement
        // compiled at 2000, since 1500 < 2000.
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
            database.beginTransaction()
            try {
                removeQueries.forEach { deleteStmt ->
                    deleteStmt.executeUpdateDelete()
                }
                Sawyer.safe.d(TAG, "All expired data from ${removeQueries.size} tables have been removed")
                // Reached only after every delete succeeds; an exception skips it, so
                // endTransaction rolls back, and the statements are closed in either case.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                removeQueries.forEach { it.close() }
            }
        }
    }

    @SuppressLint("Recycle")
    private fun isForeignKeysEnabled(database: SQLiteDatabase): Boolean {
        database.rawQuery("PRAGMA foreign_keys;", null).use {
            it.moveToFirst()
            return it.getInt(0) == 1
        }
    }

    /**
     * Acts only when checks were on at the start, so a database with checks off is left unchanged
     * by both the disable and the re-enable call.
     */
    private fun setForeignKeysEnableIfNeeded(isForeignKeysEnabled: Boolean, enable: Boolean) {
        if (isForeignKeysEnabled) {
            database.execSQL(sqLiteQuery.deferForeignKeys(enable))
        }
    }

    private companion object {
        const val TAG = "SQLiteDatabasePurger"

        const val ATTR_CREATION_TIME = "creationTimeMillis"
        const val ATTR_TIME_TO_LIVE = "timeToLiveMillis"
    }
}
