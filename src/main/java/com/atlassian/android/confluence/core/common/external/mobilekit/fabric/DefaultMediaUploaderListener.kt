/*
 * Fans each media upload error out to every MediaUploadFailedListener in the injected set, while
 * upload completion just defers to the interface's default behaviour.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener
import com.atlassian.mobilekit.module.editor.media.UploadedFileMetadata
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

class DefaultMediaUploaderListener(
    private val uploadFailedListeners: Set<MediaUploadFailedListener>
) : MediaUploaderListener {

    override fun onUploadFinish(fileMetadata: UploadedFileMetadata) =
        super.onUploadFinish(fileMetadata)

    override fun onUploadError(
        mediaUploadItem: MediaUploadItem,
        mediaServicesError: MediaServicesError
    ) {
        // With an empty set, upload errors are ignored. Listeners are called in the set's
        // iteration order.
        uploadFailedListeners.forEach { it.onUploadFailed(mediaUploadItem, mediaServicesError) }
    }
}
