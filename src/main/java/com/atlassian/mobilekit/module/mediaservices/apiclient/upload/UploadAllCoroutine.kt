/*
 * Runs a batch upload: announces the items on the main thread, waits for every per-item deferred
 * upload, then reports the batch result to both listeners on the main thread.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

internal class UploadAllCoroutine(
    private val uploader: NewMediaUploader,
    private val mediaUploadItems: List<MediaUploadItem>,
    private val deferreds: Map<*, Deferred<FileLocator>>
) {

    suspend operator fun invoke(): Unit = with(uploader) {
        onMain {
            internalListener?.onUploadItemsAdded(
                mediaUploadItems
            )
        }
        // awaitAll fails as soon as any deferred fails. runCatching absorbs that failure, so no
        // finished or done callbacks fire for that batch.
        kotlin.runCatching {
            deferreds.values.awaitAll()
        }.onSuccess { locators ->
            onMain {
                internalListener?.onUploadsFinished(
                    mediaUploadItems,
                    locators.map { it.toPair() }
                )

                // Locators arrive in the map's value order, and each becomes a media file built
                // from its id string.
                listener?.onUploadsDone(
                    this@with,
                    mediaUploadItems,
                    locators.map { MediaFile(it.id.toString()) }
                )
            }
        }
    }
}
