/*
 * Domain form of a saved media upload, converted from its database row, whose status decides
 * whether the file must be uploaded again or attached.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.upload

import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfo

data class UploadInfo(
    val uploadKey: String,
    val localDraftId: String,
    val uploadUri: String,
    val uploadData: String,
    val uploadStatus: UploadStatus,
    val uploadId: String?
) {
    val status: UploadStatus
        get() = uploadStatus

    /**
     * True for UPLOAD_IN_PROGRESS and UPLOAD_FAILED only.
     */
    fun requiresReUploading() =
        uploadStatus == UploadStatus.UPLOAD_IN_PROGRESS || uploadStatus == UploadStatus.UPLOAD_FAILED

    fun requiresAttachment() = uploadStatus == UploadStatus.UPLOAD_UPLOADED

    companion object {
        /**
         * valueOf is case-sensitive: the stored status must equal a constant name such as
         * UPLOAD_FAILED, or this throws IllegalArgumentException.
         */
        fun from(dbUploadInfo: DbUploadInfo) = UploadInfo(
            dbUploadInfo.uploadKey,
            dbUploadInfo.localDraftId,
            dbUploadInfo.uploadUri,
            dbUploadInfo.uploadData,
            UploadStatus.valueOf(dbUploadInfo.uploadStatus),
            dbUploadInfo.uploadId
        )
    }
}
