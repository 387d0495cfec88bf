/*
 * Reacts to each upload-state model for the page editor by reporting an error, advancing the
 * publish flow, or updating the upload progress indicator. While publishing, the upload status
 * picks the next step: pending uploads get completed, completed ones are attached to the page and
 * the draft is saved through EditPagePresenterObserveEditPageModel21, and finished or absent
 * uploads go straight to performPublish. Rx work it starts is kept in the presenter's
 * onDestroyCompositeDisposable.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.rxkotlin.plusAssign

internal class EditPagePresenterObserveEditPageModel2(
    private val presenter: EditPagePresenter
) : (EditPageUploadModel) -> Unit {
    override fun invoke(model: EditPageUploadModel) {
        Sawyer.unsafe.v("EditPagePresenter", "EditPageUploadStore::onNext [%1s]", model)
        // Order matters: an error wins even when publish was requested, and progress is shown only
        // when neither applies; for example, uploadError set with isPublishRequested true only
        // shows the error.
        when {
            model.uploadError != null -> handleError(model.uploadError)
            model.isPublishRequested -> handlePublishRequest(model)
            else -> presenter.showUploadProgress(model.isCurrentlyUploading())
        }
    }

    private fun handleError(uploadError: Throwable) {
        Sawyer.unsafe.e("EditPagePresenter", "Error reported performing upload: [%1s]", uploadError)
        // Nothing is shown when no view is attached, because the call is null-safe.
        presenter.view?.showError(uploadError, UPLOAD_FILE_REQUEST_CODE)
    }

    private fun handlePublishRequest(model: EditPageUploadModel) {
        // Replaces the upload progress indicator with loading and publishing indicators before any
        // status-specific step runs.
        presenter.view?.hideUploadProgress()
        presenter.view?.showLoading()
        presenter.view?.showPublishing()
        when (model.uploadStatus) {
            PageUploadStatus.UPLOAD_IN_PROGRESS -> Sawyer.safe.v("EditPagePresenter", "EditPageUploadStore::onNext UPLOAD_IN_PROGRESS no operation needed")
            PageUploadStatus.UPLOAD_PENDING -> {
                Sawyer.safe.v("EditPagePresenter", "EditPageUploadStore::onNext UPLOAD_PENDING Processing pending uploads")
                presenter.onDestroyCompositeDisposable += presenter.mediaServicesUploadHelper.completeUploads()
            }
            PageUploadStatus.UPLOAD_COMPLETE -> {
                Sawyer.safe.v("EditPagePresenter", "EditPageUploadStore::onNext UPLOAD_COMPLETE attaching images to page")
                presenter.onDestroyCompositeDisposable += presenter.mediaServicesUploadHelper.attachMediaFilesToPage(
                    EditPagePresenterObserveEditPageModel21(presenter))
            }
            PageUploadStatus.UPLOAD_FINISHED -> {
                Sawyer.safe.v("EditPagePresenter", "EditPageUploadStore::onNext UPLOAD_FINISHED requesting publish")
                presenter.performPublish()
            }
            PageUploadStatus.NO_UPLOAD_REQUESTED -> {
                Sawyer.safe.v("EditPagePresenter", "EditPageUploadStore::onNext NO_UPLOAD_REQUESTED so just publishing")
                presenter.performPublish()
            }
            else ->
                Sawyer.safe.wtf("EditPagePresenter", RuntimeException(
                        "Unexpected UploadStatus"), "Unexpected UploadStatus: [%1s]", model.uploadStatus)
        }
    }
}
