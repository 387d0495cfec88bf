/*
 * Maps one row of the page-liked-users table to and from Android storage types. The companion
 * holds the table and index SQL and reads a row from a Cursor by column name, and write turns the
 * row into ContentValues for insertion. Both fields are nullable, so a row may lack an account or
 * page id.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.IndexHelper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper

data class DbPageLikedUser(
    val accountId: String?,
    val pageId: Long?
) : Writeable {

    companion object {

        private const val FIELD_COUNT = 2

        val TABLE = DbUtils.format("page_liked_users")

        const val ACCOUNT_ID = "account_id"
        const val PAGE_ID = "page_id"

        val CREATE = ConfluenceSchemaHelper(DbPageLikedUser.TABLE).autoPrimary()
            .textColumn(ACCOUNT_ID)
            .intColumn(PAGE_ID)

            .build()

        val INDEX = DbUtils.format("page_liked_users_index")

        /**
         * Indexes page_id alone, which matches how the store selects and deletes rows for one
         * page.
         */
        val CREATE_INDEX = IndexHelper(DbPageLikedUser.TABLE, DbPageLikedUser.INDEX)
            .field(DbPageLikedUser.PAGE_ID).build()

        fun from(cursor: Cursor) = DbPageLikedUser(
            accountId = DbUtils.getNullableString(cursor, ACCOUNT_ID),
            pageId = DbUtils.getNullableLong(cursor, PAGE_ID)
        )
    }

    /**
     * The capacity covers just the two columns; the primary key from autoPrimary is not put here.
     */
    override fun write() = ContentValues(FIELD_COUNT).apply {
        put(ACCOUNT_ID, accountId)
        put(PAGE_ID, pageId)
    }
}
