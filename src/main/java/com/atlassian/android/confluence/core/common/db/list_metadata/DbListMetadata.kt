/*
 * One row of the per-list metadata table: write turns the five fields into ContentValues for
 * storage, and from rebuilds an instance from a cursor positioned on such a row. The companion
 * holds the table name, the CREATE statement and the column names, which both directions share, so
 * a column change must be made in write, from and CREATE together.
 */
package com.atlassian.android.confluence.core.common.db.list_metadata

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper

data class DbListMetadata(
    val listId: String,
    val isLast: Boolean,
    val endCursor: String?,
    val startCursor: String? = null,
    val hasPrevious: Boolean = false
) : Writeable {

    override fun write(): ContentValues {
        // FIELD_COUNT sizes the ContentValues and matches the five puts below, so it must change
        // with them.
        val values = ContentValues(FIELD_COUNT)
        values.put(LIST_ID, listId)
        values.put(IS_LAST, isLast)
        values.put(END_CURSOR, endCursor)
        values.put(START_CURSOR, startCursor)
        values.put(HAS_PREVIOUS, hasPrevious)
        return values
    }

    companion object {
        val TABLE: String = DbUtils.format("list_metadata")
        /**
         * list_id is the primary key, so each list has at most one metadata row, and only the two
         * cursor columns accept null.
         */
        val CREATE = ConfluenceSchemaHelper(TABLE)
            .textColumn(LIST_ID).primaryKey()
            .boolColumn(IS_LAST)
            .nullableTextColumn(END_CURSOR)
            .nullableTextColumn(START_CURSOR)
            .boolColumn(HAS_PREVIOUS)
            .build()
        const val LIST_ID = "list_id"
        const val IS_LAST = "is_last"
        const val END_CURSOR = "end_cursor"
        const val START_CURSOR = "start_cursor"
        const val HAS_PREVIOUS = "has_previous"

        private const val FIELD_COUNT = 5

        fun from(cursor: Cursor): DbListMetadata = DbListMetadata(
            listId = DbUtils.getString(cursor, LIST_ID),
            isLast = DbUtils.getBool(cursor, IS_LAST),
            endCursor = DbUtils.getNullableString(cursor, END_CURSOR),
            startCursor = DbUtils.getNullableString(cursor, START_CURSOR),
            hasPrevious = DbUtils.getBool(cursor, HAS_PREVIOUS)
        )
    }
}
