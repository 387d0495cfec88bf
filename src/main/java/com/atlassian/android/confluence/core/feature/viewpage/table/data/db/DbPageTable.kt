/*
 * Holds one row of the per-page table store. The Cursor constructor reads a row by column name,
 * and write() turns the same two fields back into ContentValues. The companion keeps the column
 * names, table name and CREATE statement that both directions depend on.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.data.db

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper

data class DbPageTable(
    val pageId: Long,
    val body: String
) : Writeable {

    /**
     * Capacity matches the two puts, and the keys must equal the column names used in CREATE.
     */
    override fun write(): ContentValues = ContentValues(FIELD_COUNT).apply {
        put(PAGE_ID, pageId)
        put(BODY, body)
    }

    constructor(cursor: Cursor) : this(
        DbUtils.getLong(cursor, PAGE_ID),
        DbUtils.getString(cursor, BODY)
    )

    override fun toString() = "DbPageTable(██)"

    companion object {
        private const val FIELD_COUNT = 2
        const val PAGE_ID = "page_id"
        const val BODY = "body"

        val TABLE: String = DbUtils.format("page_table")

        val CREATE = ConfluenceSchemaHelper(TABLE)
            .primaryKey(PAGE_ID)
            .textColumn(BODY)
            .build()
    }
}
