/*
 * Holds the log tag and the SELECT templates that the client scopes per user. Each template names
 * the base table and binds values through ? placeholders, in the order the client passes its
 * arguments.
 */
@file:JvmName("DbUploadInfoClientKt")

package com.atlassian.android.confluence.core.common.db.content.media.uploads

internal const val TAG = "DbUploadInfoClient"

/*
    SELECT
*/
internal val SELECT_BY_UPLOAD_ID = "SELECT * FROM ${DbUploadInfo.TABLE} WHERE " +
    "${DbUploadInfo.UPLOAD_KEY} = ?"

internal val SELECT_BY_STATUS_AND_UPLOAD_ID =
    "SELECT * FROM ${DbUploadInfo.TABLE} WHERE " +
        "${DbUploadInfo.UPLOAD_KEY} = ? " +
        "AND ${DbUploadInfo.UPLOAD_STATUS} = ?"

internal val SELECT_BY_DRAFT_ID =
    "SELECT * FROM ${DbUploadInfo.TABLE} WHERE" +
        " ${DbUploadInfo.LOCAL_DRAFT_ID} = ?"
