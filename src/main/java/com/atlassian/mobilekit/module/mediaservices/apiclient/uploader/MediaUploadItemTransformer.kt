/*
 * Maps one upload item to another; NoOpItemTransformer is the identity version.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.uploader

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

interface MediaUploadItemTransformer {
    fun transform(mediaUploadItem: MediaUploadItem): MediaUploadItem
}
