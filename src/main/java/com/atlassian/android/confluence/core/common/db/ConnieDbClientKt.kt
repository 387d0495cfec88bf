/*
 * Holds the database version and naming constants, and reads each stored account's unique ID from
 * the accounts table. getUserIds runs an unfiltered query for that one column, walks the cursor
 * and returns a read-only copy of the IDs.
 */
package com.atlassian.android.confluence.core.common.db

import android.database.sqlite.SQLiteDatabase

import androidx.annotation.VisibleForTesting

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.internal.account.data.db.DbAccount

/**
 * Database version constants. When you add an upgrade you will need to increment the version
 * number.
 */
@VisibleForTesting
const val DATABASE_VERSION = "DATABASE_VERSION"
const val DB_VERSION = 63
private const val DB_NAME = "ConfluenceDb"
private const val TABLE = "table"
private const val INDEX = "index"
/**
 * Argument one fills the quoted table name, so formatting with "accounts" gives DROP TABLE IF
 * EXISTS "accounts".
 */
private const val DROP = "DROP TABLE IF EXISTS \"%1\$s\""
private const val WILDCARD = "%"

internal fun getUserIds(db: SQLiteDatabase): List<String> {
    val cursor = db.query(
        "accounts",
        arrayOf(DbAccount.UNIQUE_ID),
        null,
        null,
        null,
        null,
        null
    )

    val resultList = mutableListOf<String>()
    // use closes the cursor even if reading throws, and an empty table gives an empty list.
    cursor.use {
        while (it.moveToNext()) {
            val uniqueId = DbUtils.getString(it, DbAccount.UNIQUE_ID)
            resultList.add(uniqueId)
        }
    }

    return resultList.toList()
}
