/*
 * Maps one user row to and from an immutable value: write() packs the three nullable fields into
 * ContentValues, from() reads them back from a Cursor by column name, and CREATE defines the table
 * those columns live in.
 */
package com.atlassian.android.confluence.core.common.db.user

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper

data class DbUser(
    val displayName: String?,
    val profilePicPath: String?,
    val accountId: String?
) : Writeable {

    override fun write(): ContentValues {
        return ContentValues(FIELD_COUNT).apply {
            put(DISPLAY_NAME, displayName)
            put(PROFILE_PIC_PATH, profilePicPath)
            put(ACCOUNT_ID, accountId)
        }
    }

    companion object {
        val TABLE = DbUtils.format("users")

        const val DISPLAY_NAME = "display_name"
        const val PROFILE_PIC_PATH = "profile_pic_path"
        const val ACCOUNT_ID = "account_id"

        /**
         * Sizes the ContentValues to the three columns put in write().
         */
        private const val FIELD_COUNT = 3

        /**
         * An auto primary key plus a unique account_id, so no two rows share the same non-null
         * account_id.
         */
        val CREATE = ConfluenceSchemaHelper(TABLE)
            .autoPrimary()
            .textColumn(ACCOUNT_ID).unique()
            .textColumn(DISPLAY_NAME)
            .textColumn(PROFILE_PIC_PATH)
            .build()

        /**
         * Expects a cursor positioned on a row that has all three columns; a NULL column stays
         * null.
         */
        fun from(cursor: Cursor): DbUser {
            return DbUser(
                DbUtils.getNullableString(cursor, DISPLAY_NAME),
                DbUtils.getNullableString(cursor, PROFILE_PIC_PATH),
                DbUtils.getNullableString(cursor, ACCOUNT_ID)
            )
        }
    }
}
