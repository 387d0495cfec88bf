/*
 * Holds the shared SQLite plumbing for the main Confluence database: its file name, schema version
 * and lookups over it. Subclasses of ConnieDbClient add per-user data creation and removal, while
 * the helper functions read account ids and list tables or indexes whose names match a per-user
 * pattern.
 */
package com.atlassian.android.confluence.core.common.db

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.annotation.VisibleForTesting
import com.atlassian.android.common.db.utils.DbUtils

private const val DB_NAME = "ConfluenceDb"
/**
 * Database version constants. When you add an upgrade you will need to increment the version
 * number.
 */
@VisibleForTesting
const val DATABASE_VERSION = "DATABASE_VERSION"

/**
 * A positional format for String.format, with the name wrapped in double quotes.
 */
private const val DROP = "DROP TABLE IF EXISTS \"%1\$s\""
private const val TABLE = "table"
private const val INDEX = "index"
/**
 * The SQL LIKE wildcard, used as the user part of a table name so the query matches every user's
 * copy.
 */
private const val WILDCARD = "%"

// Version of the local SQLite schema; change only when the schema changes.
const val DB_VERSION = 76

abstract class ConnieDbClient(
        context: Context,
        name: String,
        factory: SQLiteDatabase.CursorFactory?,
        version: Int,
        errorHandler: DatabaseErrorHandler?
) : SQLiteOpenHelper(context, name, factory, version, errorHandler) {

    abstract fun createNewUser(uniqueUserId: String)
    abstract fun dropUserData(uniqueUserId: String)
}

/**
 * Collecting into a set drops repeated ids while keeping first-seen order.
 */
internal fun getUserIds(db: SQLiteDatabase): List<String> {
    val userIds = mutableSetOf<String>()
    db.query("accounts", arrayOf("unique_id"),
            null, null, null, null, null).use { cursor ->
        while (cursor.moveToNext()) userIds.add(DbUtils.getString(cursor, "unique_id"))
    }
    return userIds.toList()
}

/**
 * Searches sqlite_master for objects of the given type, "table" by default, whose names match the
 * per-user pattern. Double quotes are removed because sqlite_master stores names without them.
 */
fun getTableNames(db: SQLiteDatabase, table: String, type: String = TABLE): Set<String>
        = mutableSetOf<String>().apply {
    db.query("sqlite_master", arrayOf("name"),
            "type = ? AND name like ?",
            arrayOf(type, DbUtils.asUser(table, WILDCARD).replace("\"", "")), null, null, null).use { cursor ->
        while (cursor.moveToNext()) add(cursor.getString(0))
    }
}

/**
 * The extension and the top-level function would both compile to the same static JVM method, so
 * this one needs a different JVM name.
 */
@JvmName("getTableNamesOf")
fun SQLiteDatabase.getTableNames(table: String, type: String = TABLE): Set<String> =
    getTableNames(this, table, type)
