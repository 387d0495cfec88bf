/*
 * Identity transformer that returns each upload item as the same instance, for callers that need a
 * MediaUploadItemTransformer that changes nothing.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer

object NoOpItemTransformer: MediaUploadItemTransformer {
    override fun transform(mediaUploadItem: MediaUploadItem): MediaUploadItem {
        return mediaUploadItem
    }
}
