/*
 * Holds a client id and file store URL as one row of a table keyed by client id. The cursor
 * constructor reads a row and write() builds ContentValues for DbFileStoreMetadataDbClient to
 * store.
 */
package com.atlassian.android.confluence.core.common.db.content.media

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable

class DbFileStoreMetadata(
    val clientId: String,
    val fileStoreUrl: String
) : Writeable {

    constructor(cursor: Cursor) : this(
        clientId = DbUtils.getString(cursor, CLIENT_ID),
        fileStoreUrl = DbUtils.getString(cursor, FILE_STORE_URL)
    )

    override fun write(): ContentValues = ContentValues(FIELD_COUNT).apply {
        put(CLIENT_ID, clientId)
        put(FILE_STORE_URL, fileStoreUrl)
    }

    companion object {
        val TABLE: String = DbUtils.format("file_store_metadata")
        const val CLIENT_ID = "client_id"
        const val FILE_STORE_URL = "file_store_url"

        private const val FIELD_COUNT = 2

        /**
         * CLIENT_ID is a text primary key, so each client id has at most one row.
         */
        val CREATE: String = SchemaHelper(TABLE)
            .stringPrimaryKey(CLIENT_ID)
            .textColumn(FILE_STORE_URL)
            .build()
    }
}
