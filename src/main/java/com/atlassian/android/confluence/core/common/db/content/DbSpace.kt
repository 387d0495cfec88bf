/*
 * Maps one space row between a Cursor and ContentValues. The companion holds the column names,
 * table name, CREATE statement and name index, which the database client runs for each user.
 */
package com.atlassian.android.confluence.core.common.db.content

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.DbUtils.getBool
import com.atlassian.android.common.db.utils.DbUtils.getLong
import com.atlassian.android.common.db.utils.DbUtils.getString
import com.atlassian.android.common.db.utils.IndexHelper
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable

class DbSpace(
    val id: Long,
    val key: String,
    val name: String,
    val type: String,
    val isWatched: Boolean
) : Writeable {
    companion object {
        const val SPACE_ID = "space_id"
        const val KEY = "key"
        const val NAME = "name"
        const val TYPE = "type"
        const val IS_WATCHED = "is_watched"

        val TABLE: String = DbUtils.format("space")
        /**
         * Must match the number of put calls in write; it only presizes the ContentValues.
         */
        private const val FIELD_COUNT = 5
        /**
         * space_id is the primary key; the remaining four columns are text or boolean.
         */
        val CREATE: String = SchemaHelper(TABLE)
                .primaryKey(SPACE_ID)
                .textColumn(KEY)
                .textColumn(NAME)
                .textColumn(TYPE)
                .boolColumn(IS_WATCHED)
                .build()

        val INDEX: String = DbUtils.format("space_index")
        val CREATE_INDEX: String = IndexHelper(TABLE, INDEX).field(NAME).build()
    }

    /**
     * Builds an instance from the current cursor row, reading each of the five columns by its name
     * constant.
     */
    constructor(cursor: Cursor) : this(
        getLong(cursor, SPACE_ID),
        getString(cursor, KEY),
        getString(cursor, NAME),
        getString(cursor, TYPE),
        getBool(cursor, IS_WATCHED)
    )

    override fun write(): ContentValues {
        val values = ContentValues(FIELD_COUNT)
        values.put(SPACE_ID, id)
        values.put(KEY, key)
        values.put(NAME, name)
        values.put(TYPE, type)
        values.put(IS_WATCHED, isWatched)
        return values
    }
}
