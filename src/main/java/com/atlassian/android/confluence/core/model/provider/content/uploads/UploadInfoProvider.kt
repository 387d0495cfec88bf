/*
 * Persists upload records that belong to a local draft: save, status updates with or without id
 * and data, lookups by id or by id and status, and listing or clearing a draft's uploads. Every
 * method returns an RxJava type.
 */
package com.atlassian.android.confluence.core.model.provider.content.uploads

import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface UploadInfoProvider {

    fun saveUpload(uploadInfo: UploadInfo): Completable

    fun deleteUpload(uploadId: String) : Completable

    fun updateUploadItem(key: String, uploadStatus: UploadStatus): Completable

    fun updateUploadItem(key: String, uploadStatus: UploadStatus, uploadId:String, data: String): Completable

    fun getUploadById(uploadId: String): Single<UploadInfo?>

    fun getUploadById(uploadId: String, uploadStatus: UploadStatus): Maybe<UploadInfo?>

    fun getUploadsForDraft(draftId: String): Single<List<UploadInfo>>

    /**
     * The shown implementation treats this id as a draft id.
     */
    fun clearUploads(id: String): Completable
}
