/*
 * Maps one contributor row, an account id tied to a page id, to and from the contributors table.
 * The companion object holds the table and index definitions and reads a row from a cursor. The
 * write method turns an instance back into ContentValues for storage.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.IndexHelper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper

/**
 * Database representation of a page contributor.
 */
data class DbPageContributor(
    val accountId: String,
    val pageId: Long
) : Writeable {

    companion object {
        /**
         * Initial capacity for the ContentValues built in write; it matches the two columns put
         * there.
         */
        private const val FIELD_COUNT = 2

        val TABLE = DbUtils.format("page_contributors")
        val CREATE = ConfluenceSchemaHelper(TABLE)
            .autoPrimary()
            .textColumn(ACCOUNT_ID)
            .intColumn(PAGE_ID)
            .build()

        const val ACCOUNT_ID = "account_id"
        const val PAGE_ID = "page_id"

        val INDEX = DbUtils.format("page_contributors_index")
        /**
         * The index covers only the page id column, which suits fetching every contributor of one
         * page.
         */
        val CREATE_INDEX = IndexHelper(TABLE, INDEX)
            .field(PAGE_ID)
            .build()

        /**
         * Columns are read by name, so the cursor must include both account_id and page_id.
         */
        fun from(cursor: Cursor) = DbPageContributor(
            accountId = DbUtils.getString(cursor, ACCOUNT_ID),
            pageId = DbUtils.getLong(cursor, PAGE_ID)
        )
    }

    override fun write(): ContentValues {
        return ContentValues(FIELD_COUNT).run {
            put(ACCOUNT_ID, accountId)
            put(PAGE_ID, pageId)
            this
        }
    }
}
