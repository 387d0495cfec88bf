/*
 * Converts between a row of the app_interactions table and a key with a count. The cursor
 * constructor reads a row, write() builds the ContentValues to store one, and CREATE holds the
 * table definition with the interaction key as primary key.
 */
package com.atlassian.android.confluence.core.feature.discovery.data.db

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable

data class DbAppInteraction(
    val interactionKey: String,
    val count: Int
) : Writeable {

    constructor(cursor: Cursor) : this(
        interactionKey = DbUtils.getString(cursor, INTERACTION_KEY),
        count = DbUtils.getInt(cursor, COUNT)
    )

    override fun write() = ContentValues(FIELD_COUNT).also {
        it.put(INTERACTION_KEY, interactionKey)
        it.put(COUNT, count)
    }

    companion object {
        const val TABLE = "app_interactions"
        const val INTERACTION_KEY = "interaction_key"
        const val COUNT = "count"
        /**
         * Initial capacity for write(); it matches the two columns put there.
         */
        private const val FIELD_COUNT = 2

        val CREATE = SchemaHelper(TABLE)
            .stringPrimaryKey(INTERACTION_KEY)
            .intColumn(COUNT)
            .build()
    }
}
