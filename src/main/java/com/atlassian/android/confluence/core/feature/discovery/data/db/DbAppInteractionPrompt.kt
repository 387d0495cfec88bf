/*
 * Converts between a row of the app_interaction_messages table and a prompt key with its last seen
 * version. The cursor constructor reads a row and write() builds the values to store one. CREATE
 * defines the table with the prompt key as primary key, so each key has at most one row.
 */
package com.atlassian.android.confluence.core.feature.discovery.data.db

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable

data class DbAppInteractionPrompt(
    val promptKey: String,
    val lastSeenVersion: Int
) : Writeable {

    constructor(cursor: Cursor) : this(
        promptKey = DbUtils.getString(cursor, PROMPT_KEY),
        lastSeenVersion = DbUtils.getInt(cursor, SEEN_VERSION)
    )

    override fun write() = ContentValues(FIELD_COUNT).also {
        it.put(PROMPT_KEY, promptKey)
        it.put(SEEN_VERSION, lastSeenVersion)
    }

    companion object {
        const val TABLE = "app_interaction_messages"
        const val PROMPT_KEY = "prompt_key"
        const val SEEN_VERSION = "last_seen_version"
        private const val FIELD_COUNT = 2

        val CREATE = SchemaHelper(TABLE)
            .stringPrimaryKey(PROMPT_KEY)
            .intColumn(SEEN_VERSION)
            .build()
    }
}
