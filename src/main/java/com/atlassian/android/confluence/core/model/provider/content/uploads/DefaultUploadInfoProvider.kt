/*
 * Stores and reads a draft's upload records through a database client, turning UploadInfo into
 * DbUploadInfo on the way in and back through UploadInfo.from on the way out. Writes, updates and
 * deletes are wrapped in Completable.fromAction, so the database call runs only on subscription,
 * on the caller's scheduler. Reads keep the client's Single or Maybe and only map its value.
 */
package com.atlassian.android.confluence.core.model.provider.content.uploads

import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfo
import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfoClient
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class DefaultUploadInfoProvider(private val dbDraftUploadInfoClient: DbUploadInfoClient) : UploadInfoProvider {

    override fun saveUpload(uploadInfo: UploadInfo): Completable =
        Completable.fromAction {
            // The record's fields are passed by position in the order of DbUploadInfo's
            // constructor, with the status stored as a string.
            val dbUploadInfo = DbUploadInfo(uploadInfo.localDraftId,
                uploadInfo.uploadKey, uploadInfo.uploadUri, uploadInfo.uploadData, uploadInfo.uploadStatus.toString(), uploadInfo.uploadId)
            dbDraftUploadInfoClient.writeUploadInfo(dbUploadInfo)
        }

    override fun deleteUpload(uploadId: String): Completable =
        Completable.fromAction { dbDraftUploadInfoClient.deleteUploadInfo(uploadId) }

    override fun updateUploadItem(key: String, uploadStatus: UploadStatus): Completable =
        Completable.fromAction { dbDraftUploadInfoClient.updateUploadItem(key, uploadStatus.name) }

    /**
     * Besides the status, this overload also writes the upload id and data for the record with the
     * given key.
     */
    override fun updateUploadItem(key: String, uploadStatus: UploadStatus, uploadId: String, data: String): Completable =
        Completable.fromAction { dbDraftUploadInfoClient.updateUploadItem(key, uploadStatus.name, uploadId, data) }

    override fun getUploadById(uploadId: String): Single<UploadInfo?> =
        dbDraftUploadInfoClient.getUploadById(uploadId).map {
            UploadInfo.from(it)
        }

    /**
     * Maybe.map passes an empty result straight through, so an empty client result stays empty
     * here.
     */
    override fun getUploadById(uploadId: String, uploadStatus: UploadStatus): Maybe<UploadInfo?> =
        dbDraftUploadInfoClient.getUploadById(uploadId, uploadStatus.name).map {
            UploadInfo.from(it)
        }

    override fun getUploadsForDraft(draftId: String): Single<List<UploadInfo>> =
        dbDraftUploadInfoClient.getUploadByDraftId(draftId).map { it.map { UploadInfo.from(it) } }

    override fun clearUploads(draftId: String): Completable =
        Completable.fromAction {
            dbDraftUploadInfoClient.deleteUploadsForDraft(draftId)
        }
}
