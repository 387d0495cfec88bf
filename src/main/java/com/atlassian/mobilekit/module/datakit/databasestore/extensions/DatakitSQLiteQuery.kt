package com.atlassian.mobilekit.module.datakit.databasestore.extensions

/**
 * This class provides sql query to work with Atlassian Database
 */
internal class DatakitSQLiteQuery {


    /**
     * Delete a record if the entity's time to live has expired
     */
    fun deleteExpired(tableName: String, timeToLive: Long? = null) = if (timeToLive != null) {
        "DELETE from $tableName WHERE (creationTimeMillis + $timeToLive < ${System.currentTimeMillis()})"
    } else {
        "DELETE from $tableName WHERE (creationTimeMillis + timeToLiveMillis < ${System.currentTimeMillis()})"
    }

    /**
     * Set foreign_keys constraint to enable/disable. If foreign_keys constraint is disabled, foreign key
     * constraints are ignored.
     */
    fun deferForeignKeys(enabled: Boolean): String {
        val value = if (enabled) 1 else 0
        return "PRAGMA foreign_keys=$value"
    }

    /**
     * Returns [tableName] columns info.
     */
    fun tableInfo(tableName: String) = "pragma table_info($tableName)"

    /**
     * Returns all table names for current database connection
     */
    fun selectTableNames() = """
        SELECT name
        FROM   sqlite_master
        WHERE  type IN ( 'table' ) AND NAME NOT IN ( 'sqlite_master', 'sqlite_sequence' )
    """.trimIndent()
}
