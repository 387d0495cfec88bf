/*
 * Forwards each FileStoreDelegate call unchanged to one of three injected providers. Metadata
 * requests go to the FileStoreInfoProvider, and saving, updating and listing upload records go to
 * the UploadInfoProvider. Attaching an uploaded file to a page goes to the FileProvider. The class
 * holds no state and adds no operators to the returned Single or Completable, so threading, timing
 * and errors come from the providers.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import com.atlassian.android.confluence.core.common.internal.model.content.file.FileStoreMetadata
import com.atlassian.android.confluence.core.common.internal.model.content.file.FileUploadItem
import com.atlassian.android.confluence.core.common.internal.model.content.file.PageAttachment
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus
import com.atlassian.android.confluence.core.model.provider.content.file.FileProvider
import com.atlassian.android.confluence.core.model.provider.content.filestore.FileStoreInfoProvider
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each override is a one-line pass-through, so any change in behaviour belongs in the provider,
 * not here.
 */
internal class DefaultFileStoreDelegate(
    private val fileProvider: FileProvider,
    private val fileStoreInfoProvider: FileStoreInfoProvider,
    private val uploadInfoProvider: UploadInfoProvider
) : FileStoreDelegate {
    override fun requestFileStoreMetadata(): Single<FileStoreMetadata> =
        fileStoreInfoProvider.requestFileStoreMetadata()

    override fun saveUploadInfo(uploadInfo: UploadInfo): Completable =
        uploadInfoProvider.saveUpload(uploadInfo)

    override fun updateUploadInfo(key: String, uploadStatus: UploadStatus): Completable =
        uploadInfoProvider.updateUploadItem(key, uploadStatus)

    /**
     * Unlike the two-argument overload above, this one also hands uploadId and data to the
     * provider along with the new status.
     */
    override fun updateUploadInfo(key: String, uploadStatus: UploadStatus, uploadId: String, data: String): Completable =
        uploadInfoProvider.updateUploadItem(key, uploadStatus, uploadId, data)

    /**
     * The draft id is passed straight through; grouping of uploads by draft is decided by the
     * UploadInfoProvider.
     */
    override fun getUploadsForDraft(draftId: String): Single<List<UploadInfo>> =
        uploadInfoProvider.getUploadsForDraft(draftId)

    override fun requestAttachmentToPage(fileUploadItem: FileUploadItem): Single<PageAttachment> =
        fileProvider.requestAttachmentToPage(fileUploadItem)
}
