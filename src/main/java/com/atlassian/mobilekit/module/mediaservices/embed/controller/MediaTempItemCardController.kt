package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical

/**
 * Fills a card for a file that is still being uploaded, from its local content.
 */
class MediaTempItemCardController(private val mediaUploadItem: MediaUploadItem) {

    private var mediaCardVertical: MediaCardVertical? = null

    fun load(mediaCardVertical: MediaCardVertical) {
        this.mediaCardVertical = mediaCardVertical
        mediaCardVertical.clear()
        mediaCardVertical.setTitle(mediaUploadItem.name)
        mediaUploadItem.uri?.let { mediaCardVertical.setThumbnail(it) }
    }

    /**
     * Takes what this controller showed off the card it filled.
     */
    fun removeView() {
        mediaCardVertical?.clear()
        mediaCardVertical = null
    }
}
