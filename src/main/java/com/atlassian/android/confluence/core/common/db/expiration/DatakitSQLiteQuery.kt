/*
 * Builds the SQL text that the SQLite purger runs: listing user tables, reading a table's columns,
 * toggling foreign keys and deleting expired rows. Table names are inserted verbatim, so callers
 * pass them already quoted.
 */
package com.atlassian.android.confluence.core.common.db.expiration

internal class DatakitSQLiteQuery {
    fun selectTableNames(): String =
        """
        |SELECT name
        |FROM   sqlite_master
        |WHERE  type IN ( 'table' ) AND NAME NOT IN ( 'sqlite_master', 'sqlite_sequence' )
        """.trimMargin()

    fun deleteExpired(tableName: String, expirationDays: Long? = null): String =
        when {
            // With expirationDays 30 the modifier is '-30 day', so rows created at or before now
            // minus 30 days are deleted. Without it, each row's own timeToLiveDays value builds
            // the modifier.
            expirationDays != null -> "DELETE from ${tableName} WHERE $COLUMN_CREATION_TIME <= dateTime('now',  '${-1 * expirationDays} day')"
            else -> "DELETE from ${tableName} WHERE $COLUMN_CREATION_TIME <= dateTime('now', '-' || [$COLUMN_EXPIRATION_TIME] || ' day')"
        }

    fun tableInfo(tableName: String): String = "pragma table_info($tableName)"

    fun deferForeignKeys(enable: Boolean): String = "PRAGMA foreign_keys=${if (enable) 1 else 0}"

    companion object {
        const val COLUMN_NAME = "name"
        const val COLUMN_CREATION_TIME = "createdDate"
        const val COLUMN_EXPIRATION_TIME = "timeToLiveDays"

        const val FOREIGN_KEYS_ON_VALUE = 1
        const val PRAGMA_FOREIGN_KEYS = "PRAGMA foreign_keys;"
    }
}
