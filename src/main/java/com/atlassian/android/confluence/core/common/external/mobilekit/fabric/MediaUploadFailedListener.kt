package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

/**
 * Listens for media upload failures.
 */
interface MediaUploadFailedListener {
    /**
     * Triggered when a media upload fails.
     *
     * @param mediaUploadItem the media item being uploaded
     * @param mediaServicesError the media error which caused failure.
     */
    fun onUploadFailed(mediaUploadItem: MediaUploadItem, mediaServicesError: MediaServicesError)
}
