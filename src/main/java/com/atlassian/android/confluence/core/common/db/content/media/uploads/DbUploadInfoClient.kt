/*
 * Reads and writes draft upload rows in a per-user table through a BriteDatabase. setUser derives
 * the table name and the three SELECT statements from shared templates for one user id. Every
 * other method reads those lateinit properties, so setUser must run first or Kotlin throws
 * UninitializedPropertyAccessException. Reads return Rx types built from the SELECT strings, while
 * updates and deletes match rows by upload_key or local_draft_id inside a transaction.
 */
package com.atlassian.android.confluence.core.common.db.content.media.uploads

import android.content.ContentValues

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.util.deleteInTransaction
import com.atlassian.android.confluence.core.common.db.util.querySingle
import com.atlassian.android.confluence.core.common.db.util.toItem
import com.atlassian.android.confluence.core.common.db.util.toItemList
import com.atlassian.android.confluence.core.common.db.util.toOptionalItem
import com.atlassian.android.confluence.core.common.db.util.updateInTransaction
import com.atlassian.android.confluence.core.common.db.util.write
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Maybe
import io.reactivex.Single

class DbUploadInfoClient(private val db: BriteDatabase) {

    lateinit var draftUploadTable: String
        private set

    private lateinit var selectByUploadId: String

    private lateinit var selectByDraftId: String

    private lateinit var selectUploadByIdAndStatus: String

    fun clear() {
        Sawyer.unsafe.i(TAG, "clear all drafts uploads")
        db.deleteInTransaction(draftUploadTable, "")
    }

    /**
     * Calling this again with another id points all later reads and writes at that user's table,
     * because the table name and each query string are rebuilt from the same templates.
     */
    fun setUser(userId: String) {
        draftUploadTable = DbUtils.asUser(DbUploadInfo.TABLE, userId)
        selectByUploadId = DbUtils.asUser(SELECT_BY_UPLOAD_ID, userId)
        selectByDraftId = DbUtils.asUser(SELECT_BY_DRAFT_ID, userId)
        selectUploadByIdAndStatus = DbUtils.asUser(SELECT_BY_STATUS_AND_UPLOAD_ID, userId)
    }

    /**
     * Despite the parameter name, the statement matches the upload_key column, not upload_id.
     */
    fun getUploadById(uploadId: String): Single<DbUploadInfo> {
        return db.querySingle(selectByUploadId, uploadId)
            .toItem { DbUploadInfo(it) }
    }

    /**
     * Matches on both upload_key and upload_status, so a row with key k1 and status A is returned
     * for (k1, A) but not for (k1, B). The Maybe lets callers treat no match as an empty result.
     */
    fun getUploadById(uploadId: String, status: String): Maybe<DbUploadInfo> {
        return db.querySingle(selectUploadByIdAndStatus, uploadId, status)
            .toOptionalItem { DbUploadInfo(it) }
    }

    fun getUploadByDraftId(draftId: String): Single<List<DbUploadInfo>> {
        return db.querySingle(selectByDraftId, draftId)
            .toItemList { DbUploadInfo(it) }
    }

    fun updateUploadItem(key: String, uploadStatus: String) {
        val values = ContentValues(1).apply {
            put(DbUploadInfo.UPLOAD_STATUS, uploadStatus)
        }
        db.updateInTransaction(draftUploadTable, values, "${DbUploadInfo.UPLOAD_KEY} = ?", key)
    }

    /**
     * Overwrites status, upload id and data for the row with this upload_key, leaving its uri and
     * draft id unchanged.
     */
    fun updateUploadItem(key: String, uploadStatus: String, uploadId: String, data: String) {
        val values = ContentValues(1).apply {
            put(DbUploadInfo.UPLOAD_STATUS, uploadStatus)
            put(DbUploadInfo.UPLOAD_ID, uploadId)
            put(DbUploadInfo.UPLOAD_DATA, data)
        }
        db.updateInTransaction(draftUploadTable, values, "${DbUploadInfo.UPLOAD_KEY} = ?", key)
    }

    fun writeUploadInfo(uploadInfo: DbUploadInfo) {
        db.write(draftUploadTable, uploadInfo)
    }

    fun deleteUploadInfo(uploadInfoId: String) {
        db.deleteInTransaction(draftUploadTable, "${DbUploadInfo.UPLOAD_KEY} = ?", uploadInfoId)
    }

    /**
     * Removes every row whose local_draft_id equals draftId, unlike deleteUploadInfo, which
     * matches by upload_key.
     */
    fun deleteUploadsForDraft(draftId: String) {
        db.deleteInTransaction(draftUploadTable, "${DbUploadInfo.LOCAL_DRAFT_ID} = ?", draftId)
    }
}
