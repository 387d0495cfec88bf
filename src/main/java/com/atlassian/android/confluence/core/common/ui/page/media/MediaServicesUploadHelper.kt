/*
 * Drives media uploads for the page being edited. Upload records for the current local draft are
 * read through FileStoreDelegate, and pending ones go to MediaUploader. Finished ones are attached
 * to the remote page, and the outcome goes to EditPageUploadStore. Each record keeps its
 * MediaUploadItem as JSON next to its status, and later steps deserialize it. completeUploads and
 * attachMediaFilesToPage subscribe at once with the schedulers from SchedulerProvider, and any
 * error in either chain is reported as non-fatal and passed to the store.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.internal.model.content.file.FileUploadItem
import com.atlassian.android.confluence.core.common.internal.model.content.file.PageAttachment
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore
import com.atlassian.android.confluence.core.common.ui.page.editor.LocalDraftIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.upload.EditPageUploadError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class MediaServicesUploadHelper(
    private val localDraftIdProvider: LocalDraftIdProvider,
    private val remotePageIdProvider: RemotePageIdProvider,
    private val fileStoreDelegate: FileStoreDelegate,
    private val editPageUploadStore: EditPageUploadStore,
    private val mediaUploader: MediaUploader,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler
) : SchedulerProvider {

    fun saveUploadInfo(uploadInfo: UploadInfo): Completable = fileStoreDelegate.saveUploadInfo(uploadInfo)

    fun updateUploadInfo(key: String, status: UploadStatus) =
        fileStoreDelegate.updateUploadInfo(key, status)

    /**
     * Stores the status together with the item's upload id as a string and its JSON form. The
     * item's uploadId must not be null, or this throws a NullPointerException.
     */
    fun updateUploadInfo(key: String, status: UploadStatus, uploadItem: MediaUploadItem) =
        fileStoreDelegate.updateUploadInfo(key, status, uploadItem.uploadId!!.toString(), serializeMediaUploadItem(uploadItem))

    /**
     * Sends every draft upload that requiresReUploading to the uploader as one batch. With an
     * empty list the uploader is skipped and the store is marked complete right away. A non-empty
     * list only starts the uploads, so completion must be signalled elsewhere.
     */
    fun completeUploads(): Disposable = fileStoreDelegate
        .getUploadsForDraft(localDraftIdProvider.localDraftId)
        .flatMapObservable { uploadInfo ->
            Observable.fromIterable(uploadInfo)
        }
        .filter(UploadInfo::requiresReUploading)
        .map { deSerializeMediaUploadItem(it.uploadData) }
        .toList()
        .doOnSuccess {
            Sawyer.unsafe.v(TAG, "Requesting to upload items: [%1s]", it)

            if (it.isNotEmpty()) {
                mediaUploader.upload(it)
            }
        }
        .compose(applySingleSchedulers())
        .subscribe({
            // The list here is the same one the doOnSuccess step saw, so empty means nothing was
            // sent to the uploader.
            if (it.isEmpty()) {
                Sawyer.safe.v(TAG, "No pending uploads found, marking state as UPLOAD_COMPLETE")
                editPageUploadStore.onUploadComplete()
            } else {
                Sawyer.safe.v(TAG, "Uploads are now in progress.")
            }
        }, {
            it.reportNonFatalError()
            editPageUploadStore.onUploadError(EditPageUploadError(null, it))
        })

    /**
     * Sends one attachment request for each upload that requiresAttachment. Because flatMapSingle
     * runs these requests concurrently, the list the consumer gets need not follow the record
     * order. Each attachment's record is marked UPLOAD_FINISHED as it arrives. If any request
     * fails, the consumer is never called and the store gets an error instead.
     */
    fun attachMediaFilesToPage(attachmentCompleteConsumer: Consumer<List<PageAttachment>>) = fileStoreDelegate
        .getUploadsForDraft(localDraftIdProvider.localDraftId)
        .flatMapObservable { uploadInfo ->
            Sawyer.unsafe.v(TAG, "uploadInfos: [%1s]", uploadInfo)
            Observable.fromIterable(uploadInfo)
        }
        .filter(UploadInfo::requiresAttachment)
        .flatMapSingle { uploadInfo ->
            with(deSerializeMediaUploadItem(uploadInfo.uploadData)) {
                Sawyer.unsafe.v(TAG, "requesting to attach to page: remotePageId: [%1d] mediaUploadItem: [%2s]", remotePageIdProvider.remotePageId, this)

                // The record's uploadId must not be null here, because the FileUploadItem needs it
                // to link the page to the uploaded file.
                fileStoreDelegate.requestAttachmentToPage(
                    FileUploadItem(uploadInfo.uploadKey, remotePageIdProvider.remotePageId, name, size, mimeType!!, uploadInfo.uploadId!!)
                )
            }
        }
        .doOnNext { attachment ->
            updateUploadInfo(attachment.uploadKey, UploadStatus.UPLOAD_FINISHED)
        }
        .toList()
        .doOnSuccess(attachmentCompleteConsumer)
        .compose(applySingleSchedulers())
        .subscribe({
            // This runs only after the consumer has received the full attachment list.
            editPageUploadStore.onUploadsAttached()
        }, {
            it.reportNonFatalError()
            editPageUploadStore.onUploadError(EditPageUploadError(null, it))
        })

    /**
     * Serializes with [MediaUploadItem]'s own JSON format.
     */
    fun serializeMediaUploadItem(mediaUploadItem: MediaUploadItem) = mediaUploadItem.toJson()

    /**
     * Reverse of [serializeMediaUploadItem]
     */
    fun deSerializeMediaUploadItem(json: String) = MediaUploadItem.mediaUploadItemFromJson(json)!!

    fun upload(mediaUploadItem: MediaUploadItem) {
        mediaUploader.upload(mediaUploadItem)
    }

    /**
     * A null item is ignored, so callers can pass an item that was never started.
     */
    fun cancelUpload(mediaUploadItem: MediaUploadItem?) {
        mediaUploadItem?.let { mediaUploader.cancelUpload(it) }
    }
}

/**
 * Shared by all log calls in this file.
 */
private const val TAG = "MediaServicesUploadHelper"
