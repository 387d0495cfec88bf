/*
 * Reacts to media upload callbacks for the page editor by recording each item's outcome through
 * MediaServicesUploadHelper and reporting failures and completion to EditPageUploadStore. Each
 * upload-info update is a Completable run on the schedulers this class supplies as a
 * SchedulerProvider, and its errors go to ErrorDispatcher. Each subscription is added to the
 * onDestroy group of CompositeDisposables. The progress and start callbacks only log.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.upload

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageUploadStore
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesUploadHelper
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

/**
 * Log tag for every message this listener writes; internal, so module-wide.
 */
internal const val TAG = "EditPageUploadListener"

class EditPageUploadListener(
    private val editPageUploadStore: EditPageUploadStore,
    private val errorDispatcher: ErrorDispatcher,
    private val mediaServicesUploadHelper: MediaServicesUploadHelper,
    private val compositeDisposables: CompositeDisposables,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler
) : MediaUploader.UploaderListener, SchedulerProvider {

    override fun onUploadError(
        mediaUploader: MediaUploader,
        mediaServicesError: MediaServicesError,
        uploaderProgress: MediaUploader.UploaderProgress?,
        mediaUploadItem: MediaUploadItem
    ) {
        Sawyer.unsafe.e(TAG, "EditPageUploadListener::onUploadError() [%1s]", mediaServicesError)

        // for the edit page we ignore the upload error if the exception was thrown because the
        // upload was cancelled by user
        if (MediaServicesError.USER_CANCELLED != mediaServicesError) {

            // The item's key selects the record to mark UPLOAD_FAILED; unlike the finish path, no
            // MediaUploadItem is passed along.
            compositeDisposables.onDestroy += mediaServicesUploadHelper.updateUploadInfo(
                mediaUploadItem.key, UploadStatus.UPLOAD_FAILED)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(errorDispatcher)

            // This runs right after subscribing, without waiting on the update above, and it
            // reports the store status as UPLOAD_PENDING rather than failed; the second argument
            // of EditPageUploadError is null in this call.
            editPageUploadStore.onUploadError(EditPageUploadError(mediaServicesError, null),
                PageUploadStatus.UPLOAD_PENDING)
        }
    }

    override fun onUploadFinish(
        mediaUploader: MediaUploader,
        mediaUploadItem: MediaUploadItem,
        mediaFile: MediaFile?
    ) {
        Sawyer.unsafe.v(TAG, "EditPageUploadListener::onUploadFinish()")

        // A finished item is marked UPLOAD_UPLOADED with the item itself passed along; the store
        // is not notified per item, only once every upload is done in onUploadsDone.
        compositeDisposables.onDestroy += mediaServicesUploadHelper.updateUploadInfo(mediaUploadItem.key,
            UploadStatus.UPLOAD_UPLOADED, mediaUploadItem)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher)
    }

    override fun onUploadProgress(
        mediaUploader: MediaUploader,
        uploaderProgress: MediaUploader.UploaderProgress,
        mediaUploadItem: MediaUploadItem
    ) {
        // Only the primary progress value is logged; nothing is forwarded to the store.
        Sawyer.unsafe.v(TAG, "EditPageUploadListener::onUploadProgress() [%1s]", uploaderProgress.primaryProgress)
    }

    override fun onUploadStart(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem) {
        Sawyer.unsafe.v(TAG, "EditPageUploadListener::onUploadStart()")
    }

    override fun onUploadsDone(
        mediaUploader: MediaUploader,
        mediaUploadItems: List<MediaUploadItem>,
        mediaFiles: List<MediaFile>
    ) {
        Sawyer.unsafe.v(TAG, "MediaUploaderListener::onUploadsDone()")
        // This is called once the uploader reports its whole batch finished; the item and file
        // lists are not used, so the store learns only that uploads completed.
        editPageUploadStore.onUploadComplete()
    }
}
