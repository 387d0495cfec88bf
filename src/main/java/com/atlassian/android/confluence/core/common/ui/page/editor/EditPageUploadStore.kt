/*
 * Tracks upload state for an edited page and republishes it through setState as an
 * EditPageUploadModel snapshot after each change. Every public method updates the private fields
 * and then calls emit, so observers always get all three values together. publishRequested is set
 * to true here but never back to false.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus
import com.atlassian.android.confluence.core.common.internal.store.BaseStore

class EditPageUploadStore : BaseStore<EditPageUploadModel>() {

    private var publishRequested: Boolean = false
    private var uploadStatus = PageUploadStatus.NO_UPLOAD_REQUESTED
    private var uploadError: Throwable? = null

    fun onUploadStart() {
        uploadStatus = PageUploadStatus.UPLOAD_IN_PROGRESS
        uploadError = null
        emit()
    }

    fun onUploadComplete() {
        uploadStatus = PageUploadStatus.UPLOAD_COMPLETE
        uploadError = null
        emit()
    }

    fun onPublishRequested() {
        publishRequested = true
        uploadError = null
        emit()
    }

    /**
     * Records the error but keeps the current uploadStatus; the two-argument overload below also
     * replaces the status.
     */
    fun onUploadError(error: Throwable) {
        uploadError = error
        emit()
    }

    fun onUploadError(error: Throwable, pageUploadStatus: PageUploadStatus) {
        uploadError = error
        uploadStatus = pageUploadStatus
        emit()
    }

    fun onUploadsAttached() {
        uploadStatus = PageUploadStatus.UPLOAD_FINISHED
        uploadError = null
        emit()
    }

    private fun emit() {
        setState(EditPageUploadModel(publishRequested, uploadStatus, uploadError))
    }

    /**
     * Sets only the status, so any stored error and publish flag stay as they are.
     */
    fun initWithStatus(pageUploadStatus: PageUploadStatus) {
        uploadStatus = pageUploadStatus
        emit()
    }
}
