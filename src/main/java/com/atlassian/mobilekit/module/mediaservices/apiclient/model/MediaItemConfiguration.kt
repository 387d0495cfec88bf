package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * The item, the collection it lives in and its occurrence key, as needed to fetch it.
 */
data class MediaItemConfiguration @JvmOverloads constructor(
    val mediaItem: MediaItem,
    val mediaCollection: MediaCollection?,
    val occurrenceKey: String? = null
) {
    val mediaItemId: String
        get() = mediaItem.id

    val mediaCollectionNameOrEmptyString: String
        get() = mediaCollection?.name ?: ""

    val occurrenceKeyOrEmptyString: String
        get() = occurrenceKey ?: ""

    /**
     * The item's type as its lower-case label, e.g. "file".
     */
    val mediaItemType: String
        get() = mediaItem.type.name.lowercase()
}
