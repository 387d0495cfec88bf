/*
 * Reports an upload failure for a single item to the uploader's two optional listeners, always as
 * an unknown error with no extra detail.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import kotlin.coroutines.Continuation

internal class ReportUploadErrorCoroutine(
        private val uploader: NewMediaUploader,
        private val continuation: Continuation<FileLocator>,
        private val legacyItem: MediaUploadItem
) {
    fun invoke(): Unit = with(uploader) {
        // The internal listener is told first, then the public one. Either is skipped when it is
        // null.
        internalListener?.onUploadError(MediaServicesError.UNKNOWN, null, legacyItem)
        listener?.onUploadError(this, MediaServicesError.UNKNOWN, null, legacyItem)
    }
}
