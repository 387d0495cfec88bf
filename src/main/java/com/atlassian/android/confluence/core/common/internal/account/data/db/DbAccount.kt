/*
 * Maps a row of the accounts table to and from DbAccount. The cursor constructor reads unique_id,
 * write produces ContentValues, and the companion builds the SQL for the table and its index.
 */
package com.atlassian.android.confluence.core.common.internal.account.data.db

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.IndexHelper
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable

data class DbAccount(
    val uniqueId: String
) : Writeable {

    constructor(cursor: Cursor) : this(
        DbUtils.getString(cursor, UNIQUE_ID)
    )

    override fun write(): ContentValues {
        return ContentValues(FIELD_COUNT).apply {
            put(UNIQUE_ID, uniqueId)
        }
    }

    companion object {
        const val TABLE = "accounts"
        const val UNIQUE_ID = "unique_id"
        const val INDEX = "account_index"
        /**
         * Sizes the ContentValues for the single column that write fills.
         */
        private const val FIELD_COUNT = 1

        /**
         * The UNIQUE constraint stops two rows from sharing an id; the auto primary key is
         * separate from uniqueId.
         */
        val CREATE: String = SchemaHelper(TABLE)
            .autoPrimary()
            .textColumn(UNIQUE_ID).unique()
            .build()

        val CREATE_INDEX: String = IndexHelper(TABLE, INDEX)
            .field(UNIQUE_ID)
            .build()
    }
}
