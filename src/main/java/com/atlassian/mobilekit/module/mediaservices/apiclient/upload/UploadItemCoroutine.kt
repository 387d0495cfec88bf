/*
 * Uploads one item through the uploader, resolving the target collection first and passing it,
 * possibly null, as the last argument.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

internal class UploadItemCoroutine(
        private val item: NewMediaUploadItem,
        private val uploader: NewMediaUploader,
) {
    suspend operator fun invoke() =
        uploader.upload(
                uploader.context,
                item,
                uploader.resolveCollection()
        )
}
