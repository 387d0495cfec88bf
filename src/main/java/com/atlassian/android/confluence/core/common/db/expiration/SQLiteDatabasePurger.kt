/*
 * Purges a SQLiteDatabase either completely or by age. removeAll empties every user table in one
 * transaction. removeAllExpired checks each table's columns, compiles one delete per table that
 * has a time-to-live or creation-time column, and runs them together in one transaction.
 */
package com.atlassian.android.confluence.core.common.db.expiration

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.atlassian.android.confluence.core.common.db.expiration.DatakitSQLiteQuery.Companion.COLUMN_CREATION_TIME
import com.atlassian.android.confluence.core.common.db.expiration.DatakitSQLiteQuery.Companion.COLUMN_EXPIRATION_TIME
import com.atlassian.android.confluence.core.common.db.expiration.DatakitSQLiteQuery.Companion.COLUMN_NAME
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.DatabasePurger
import com.atlassian.mobilekit.module.datakit.Expiration

private const val TAG = "SQLiteDatabasePurger"

internal class SQLiteDatabasePurger(private val database: SQLiteDatabase) : DatabasePurger {

    private val sqLiteQuery = DatakitSQLiteQuery()
    /**
     * Used as the number of days for tables that have a creation-time column but no per-row time
     * to live.
     */
    private val defaultExpiration = Expiration.default.hard

    override fun removeAll() {
        val isForeignKeysEnabled = database.isForeignKeysEnabled()

        database.setForeignKeysEnableIfNeeded(isForeignKeysEnabled, false)
        database.runInTransaction {
            // Deleting with a null where clause removes every row; the quoted names from
            // findAllTables serve directly as table names.
            findAllTables()
                .forEach { delete(it, null, null) }
        }
        database.setForeignKeysEnableIfNeeded(isForeignKeysEnabled, true)

        Sawyer.safe.d(TAG, "All tables have been cleared")
    }

    override fun removeAllExpired() {
        val queries = database.findAllTables()
            .associateWith { table -> database.findTableColumns(table) }
            .mapNotNull { (table, columns) ->
                when {
                    // The per-row timeToLiveDays column is checked first, so a table with both
                    // columns is purged per row; tables with neither column are skipped.
                    columns.contains(COLUMN_EXPIRATION_TIME) -> {
                        Sawyer.safe.d(TAG, "Going to remove expired data from $table table with $COLUMN_EXPIRATION_TIME column")
                        database.compileStatement(sqLiteQuery.deleteExpired(table))
                    }
                    columns.contains(COLUMN_CREATION_TIME) -> {
                        Sawyer.safe.d(TAG, "Going to remove expired data from $table table with $COLUMN_CREATION_TIME column using default time to live")
                        database.compileStatement(sqLiteQuery.deleteExpired(table, defaultExpiration))
                    }
                    else -> null
                }
            }

        if (queries.isNotEmpty()) {
            // If an update throws, setTransactionSuccessful is skipped and none of the deletes are
            // kept; finally still closes every compiled statement.
            try {
                database.runInTransaction {
                    queries.forEach { it.executeUpdateDelete() }
                    Sawyer.safe.d(TAG, "All expired data from ${queries.size} tables have been removed")
                }
            } finally {
                queries.forEach { it.close() }
            }
        }
    }

    @SuppressLint("Recycle")
    private fun SQLiteDatabase.findTableColumns(tableName: String) =
        rawQuery(sqLiteQuery.tableInfo(tableName), null)
            .map(::getNameValue)
            .toSet()

    @SuppressLint("Recycle")
    private fun SQLiteDatabase.findAllTables() =
        rawQuery(sqLiteQuery.selectTableNames(), null)
            .map(::getNameValue)
            .map(String::escape)
            .toSet()

    @SuppressLint("Recycle")
    private fun SQLiteDatabase.isForeignKeysEnabled() =
        rawQuery(DatakitSQLiteQuery.PRAGMA_FOREIGN_KEYS, null)
            .mapFirst { getInt(0) == DatakitSQLiteQuery.FOREIGN_KEYS_ON_VALUE }

    private fun SQLiteDatabase.setForeignKeysEnableIfNeeded(isForeignKeysEnabled: Boolean, enable: Boolean) {
        if (isForeignKeysEnabled) execSQL(sqLiteQuery.deferForeignKeys(enable))
    }
}

/**
 * Wraps a name in double quotes so SQL reads it as an identifier; for example, order becomes
 * "order".
 */
internal fun String.escape(): String = "\"$this\""

private fun getNameValue(cursor: Cursor): String = cursor.getString(cursor.getColumnIndex(COLUMN_NAME))

/**
 * use closes the cursor after the last row is read, or when action throws.
 */
private inline fun <T> Cursor.map(action: Cursor.() -> T): List<T> =
    use {
        mutableListOf<T>().apply {
            while (moveToNext()) {
                add(action())
            }
        }
    }

private inline fun <T> Cursor.mapFirst(action: Cursor.() -> T): T =
    use {
        moveToFirst()
        action()
    }

/**
 * Commits only when block returns normally; otherwise endTransaction rolls back every change made
 * inside it.
 */
private fun SQLiteDatabase.runInTransaction(block: SQLiteDatabase.() -> Unit) {
    beginTransaction()
    try {
        block()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}
