/*
 * Immutable snapshot of editor upload state: a publish-requested flag, the page upload status and
 * an optional upload error.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus

data class EditPageUploadModel(
    val isPublishRequested: Boolean,
    val uploadStatus: PageUploadStatus,
    val uploadError: Throwable?
) {
    /**
     * True only for UPLOAD_IN_PROGRESS; pending or complete statuses count as not uploading.
     */
    fun isCurrentlyUploading() = PageUploadStatus.UPLOAD_IN_PROGRESS == uploadStatus
}
