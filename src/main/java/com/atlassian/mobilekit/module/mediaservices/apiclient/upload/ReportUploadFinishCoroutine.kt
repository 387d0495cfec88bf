/*
 * Reports a finished upload for a single item to the uploader's optional listeners, passing the
 * resulting locator converted to a pair.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import kotlin.coroutines.Continuation

internal class ReportUploadFinishCoroutine(
        private val locator: FileLocator,
        private val uploader: NewMediaUploader,
        private val continuation: Continuation<FileLocator>,
        private val legacyItem: MediaUploadItem
) {
    fun invoke(): Unit = with(uploader) {
        // The internal listener goes first, then the public one, which also receives the uploader
        // itself.
        internalListener?.onUploadFinish(legacyItem, locator.toPair())
        listener?.onUploadFinish(this, legacyItem, locator.toPair())
    }
}
