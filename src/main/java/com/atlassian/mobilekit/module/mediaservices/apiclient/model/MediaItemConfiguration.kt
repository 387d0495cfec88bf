package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * The item, the collection it lives in and its occurrence key, as needed to fetch it.
 */
data class MediaItemConfiguration(
    val mediaItem: MediaItem,
    val mediaCollection: MediaCollection?,
    val occurrenceKey: String?
)
