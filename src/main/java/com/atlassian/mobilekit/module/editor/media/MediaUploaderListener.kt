/*
 * Callback contract for upload outcomes: implementers must handle errors, while reacting to the
 * finished upload's metadata is optional.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

interface MediaUploaderListener {
    fun onUploadError(uploadItem: MediaUploadItem, error: MediaServicesError)
    fun onUploadFinish(fileMetadata: UploadedFileMetadata) {}
}
