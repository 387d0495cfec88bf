/*
 * Maps one upload row between a database cursor and ContentValues, and holds the column names and
 * table-creation SQL for that row. The cursor constructor reads six named columns, write()
 * produces values for the same six, and CREATE declares them after an auto primary key that
 * neither direction reads or writes.
 */
package com.atlassian.android.confluence.core.common.db.content.media.uploads

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.SchemaHelper
import com.atlassian.android.common.db.utils.Writeable

data class DbUploadInfo(
    val localDraftId: String,
    val uploadKey: String,
    val uploadUri: String,
    val uploadData: String,
    val uploadStatus: String,
    val uploadId: String?
) : Writeable {
    /**
     * Reads each field by column name, so the cursor must include all six columns, as the SELECT *
     * statements used by the client do; the primary key column is ignored.
     */
    constructor(cursor: Cursor) : this(
        localDraftId = DbUtils.getString(cursor, LOCAL_DRAFT_ID),
        uploadKey = DbUtils.getString(cursor, UPLOAD_KEY),
        uploadUri = DbUtils.getString(cursor, UPLOAD_URI),
        uploadData = DbUtils.getString(cursor, UPLOAD_DATA),
        uploadStatus = DbUtils.getString(cursor, UPLOAD_STATUS),
        uploadId = DbUtils.getString(cursor, UPLOAD_ID)
    )

    /**
     * A null uploadId is put as it is, matching the nullable upload_id column declared in CREATE.
     */
    override fun write(): ContentValues {
        return ContentValues(FIELD_COUNT).apply {
            put(UPLOAD_KEY, uploadKey)
            put(LOCAL_DRAFT_ID, localDraftId)
            put(UPLOAD_URI, uploadUri)
            put(UPLOAD_DATA, uploadData)
            put(UPLOAD_STATUS, uploadStatus)
            put(UPLOAD_ID, uploadId)
        }
    }

    companion object {
        const val UPLOAD_KEY = "upload_key"
        const val LOCAL_DRAFT_ID = "local_draft_id"
        const val UPLOAD_URI = "upload_uri"
        const val UPLOAD_DATA = "upload_data"
        const val UPLOAD_STATUS = "upload_status"
        const val UPLOAD_ID = "upload_id"

        val TABLE: String = DbUtils.format("upload_info")
        /**
         * Matches the six puts in write() and is used only as the initial capacity there.
         */
        private const val FIELD_COUNT = 6
        val CREATE: String = SchemaHelper(TABLE)
            .autoPrimary()
            .textColumn(UPLOAD_KEY)
            .unique()
            .textColumn(LOCAL_DRAFT_ID)
            .textColumn(UPLOAD_URI)
            .textColumn(UPLOAD_DATA)
            .textColumn(UPLOAD_STATUS)
            .nullableTextColumn(UPLOAD_ID)
            .build()
    }
}
