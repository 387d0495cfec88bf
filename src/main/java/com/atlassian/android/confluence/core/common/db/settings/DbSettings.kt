/*
 * Maps the settings row between a Cursor and ContentValues, and defines that table's schema and
 * default row.
 */
package com.atlassian.android.confluence.core.common.db.settings

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper

data class DbSettings(
    val soundType: String,
    val soundPath: String?,
    val isVibrate: Boolean) : Writeable {

    /**
     * Columns are read by name, so their order in the query does not matter; sound_uri may be
     * null.
     */
    constructor(cursor: Cursor) : this(DbUtils.getString(cursor, COL_SOUND_TYPE),
        DbUtils.getNullableString(cursor, COL_SOUND_PATH), DbUtils.getBool(cursor, COL_VIBRATE))

    /**
     * FIELD_COUNT sizes the ContentValues for the three settings columns; _id is not written, so
     * writes leave the key untouched.
     */
    override fun write(): ContentValues = ContentValues(FIELD_COUNT).apply {
        put(COL_SOUND_TYPE, soundType)
        put(COL_SOUND_PATH, soundPath)
        put(COL_VIBRATE, isVibrate)
    }

    companion object {
        private const val COL_ID = "_id"
        const val COL_SOUND_TYPE = "sound_type"
        const val COL_SOUND_PATH = "sound_uri"
        const val COL_VIBRATE = "vibrate"

        const val FIELD_COUNT = 3

        val TABLE: String = DbUtils.format(SettingsEntity.TABLE_NAME)

        val CREATE = ConfluenceSchemaHelper(TABLE)
                .primaryKey(COL_ID)
                .limitRowOne(COL_ID)
                .textColumn(COL_SOUND_TYPE)
                .nullableTextColumn(COL_SOUND_PATH)
                .boolColumn(COL_VIBRATE)
                .build()

        /**
         * INSERT OR IGNORE leaves an existing row with _id 1 untouched, and the positional values
         * must follow the column order in CREATE.
         */
        val DEFAULT_INSERT = "INSERT OR IGNORE INTO $TABLE VALUES (1, 'DEFAULT', null, 1)"
    }
}
