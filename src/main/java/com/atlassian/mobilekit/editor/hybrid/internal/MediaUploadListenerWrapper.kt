/*
 * Forwards media upload results to the listener from the view's dependency context. After each
 * finish or error, it then re-evaluates whether the submit button should be enabled, using the
 * view's current empty and submittable state.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener
import com.atlassian.mobilekit.module.editor.media.UploadedFileMetadata
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

internal class MediaUploadListenerWrapper(
    private val view: FullEditorView,
) : MediaUploaderListener {
    override fun onUploadFinish(fileMetadata: UploadedFileMetadata) {
        view.dependencyContext.mediaUploaderListener()?.onUploadFinish(fileMetadata)
        // This runs even when no outer listener is set, so the submit state is refreshed after
        // every completed upload.
        view.shouldEnableSubmitButtonListener?.invoke(view.isAdfContentEmpty, view.isContentSubmittable)
    }

    override fun onUploadError(
        mediaUploadItem: MediaUploadItem,
        mediaServicesError: MediaServicesError,
    ) {
        view.dependencyContext.mediaUploaderListener()?.onUploadError(mediaUploadItem, mediaServicesError)
        view.shouldEnableSubmitButtonListener?.invoke(view.isAdfContentEmpty, view.isContentSubmittable)
    }
}
