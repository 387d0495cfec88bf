/*
 * Declares the file-store operations the media code relies on. These are fetching file-store
 * metadata, saving and updating upload records, listing a draft's uploads, and attaching an
 * uploaded file to a page. Each result comes back as an Rx Single or Completable.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import com.atlassian.android.confluence.core.common.internal.model.content.file.FileStoreMetadata
import com.atlassian.android.confluence.core.common.internal.model.content.file.FileUploadItem
import com.atlassian.android.confluence.core.common.internal.model.content.file.PageAttachment
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus
import io.reactivex.Completable
import io.reactivex.Single

interface FileStoreDelegate {
    fun requestFileStoreMetadata(): Single<FileStoreMetadata>
    fun saveUploadInfo(uploadInfo: UploadInfo): Completable
    fun updateUploadInfo(key: String, uploadStatus: UploadStatus): Completable
    /**
     * This overload also carries uploadId and data with the status change, where the shorter form
     * passes only key and status.
     */
    fun updateUploadInfo(key: String, uploadStatus: UploadStatus, uploadId: String, data: String): Completable
    fun requestAttachmentToPage(fileUploadItem: FileUploadItem): Single<PageAttachment>
    fun getUploadsForDraft(draftId: String): Single<List<UploadInfo>>
}
