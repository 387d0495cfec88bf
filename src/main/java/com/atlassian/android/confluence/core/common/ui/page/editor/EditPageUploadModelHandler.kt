package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.rxkotlin.plusAssign

/**
 * Handles each upload model emission. An error stops processing, a publish request lets the status
 * choose the next step, and otherwise only upload progress is updated.
 */
internal class EditPageUploadModelHandler(
    private val presenter: EditPagePresenter
) : Function1<EditPageUploadModel, Unit> {
    override fun invoke(uploadModel: EditPageUploadModel) {
        Sawyer.unsafe.v(TAG, "EditPageUploadStore::onNext [%1s]", uploadModel)
        // An error takes priority over publish state; returning here means nothing else runs for
        // this emission.
        if (uploadModel.uploadError != null) {
            Sawyer.unsafe.e(
                TAG,
                "Error reported performing upload: [%1s]",
                uploadModel.uploadError
            )
            // UPLOAD_FILE_REQUEST_CODE marks this error as coming from the upload flow.
            presenter.view?.showError(uploadModel.uploadError, UPLOAD_FILE_REQUEST_CODE)
            return
        }

        // The publishing UI is shown before the status is checked, so it is shown for every
        // status, including in-progress and unexpected ones.
        if (uploadModel.isPublishRequested) {
            presenter.view?.hideUploadProgress()
            presenter.view?.showLoading()
            presenter.view?.showPublishing()

            when (uploadModel.uploadStatus) {
                PageUploadStatus.UPLOAD_FINISHED -> {
                    Sawyer.safe.v(
                        TAG,
                        "EditPageUploadStore::onNext UPLOAD_FINISHED requesting publish"
                    )
                    // All of the media file uploads are complete
                    // and the draft page has been saved locally.
                    // Now we can move on to publishing the page.
                    presenter.performPublish()
                }
                PageUploadStatus.NO_UPLOAD_REQUESTED -> {
                    Sawyer.safe.v(
                        TAG,
                        "EditPageUploadStore::onNext NO_UPLOAD_REQUESTED so just publishing"
                    )
                    // There are no media files to upload.
                    // Now we can move on to publishing the page.
                    presenter.performPublish()
                }
                // Work started here and in UPLOAD_COMPLETE is added to
                // onDestroyCompositeDisposable and is disposed with it.
                PageUploadStatus.UPLOAD_PENDING -> {
                    Sawyer.safe.v(
                        TAG,
                        "EditPageUploadStore::onNext UPLOAD_PENDING Processing pending uploads"
                    )
                    // There are media files to be uploaded
                    // for which the upload has not been initiated yet.
                    // Request the upload and then continue
                    // by showing a progress dialog while the media file uploads occur.
                    presenter.onDestroyCompositeDisposable += presenter.mediaServicesUploadHelper.completeUploads()
                }
                // ImageTagInsertConsumer rewrites the image tags in the draft body and saves the
                // draft.
                PageUploadStatus.UPLOAD_COMPLETE -> {
                    Sawyer.safe.v(
                        TAG,
                        "EditPageUploadStore::onNext UPLOAD_COMPLETE attaching images to page"
                    )
                    // All media file uploads have been successful
                    // but the draft page needs to be updated.
                    // We need to update the draft page to contain
                    // the ids of the attachments on the server
                    // and to modify the attachment listings
                    // by replacing attachment autoincrement ids with
                    // their server attachment ids.
                    presenter.onDestroyCompositeDisposable += presenter.mediaServicesUploadHelper.attachMediaFilesToPage(
                        ImageTagInsertConsumer(presenter)
                    )
                }
                PageUploadStatus.UPLOAD_IN_PROGRESS ->
                    // Any media files are in the process
                    // of getting uploaded so the progress
                    // dialog will continue to show.
                    Sawyer.safe.v(
                        TAG,
                        "EditPageUploadStore::onNext UPLOAD_IN_PROGRESS no operation needed"
                    )
                else ->
                    Sawyer.safe.wtf(
                        TAG,
                        RuntimeException("Unexpected UploadStatus"),
                        "Unexpected UploadStatus: [%1s]", uploadModel.uploadStatus
                    )
            }
        } else {
            // Showing the upload progress when files are actually being uploaded
            presenter.showUploadProgress(uploadModel.isCurrentlyUploading())
        }
    }
}
