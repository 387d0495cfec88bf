/*
 * Holds what a consumer needs to authorize a media request: an optional file id, an optional
 * collection name, a READ or WRITE type and an optional list of file ids. The secondary
 * constructor builds it from model objects, leaving itemIds null. The mediaItem, mediaCollection
 * and mediaItems properties map the typed ids back to models.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

/**
 * Context containing information needed by the consumer for obtaining the required authentication for a MediaService
 * request.
 */
data class MediaAuthContext(
    val itemId: FileId?,
    val collectionName: CollectionName?,
    val type: Type = Type.READ,
    val itemIds: List<FileId>? = null,
) {
    /**
     * Builds the context from the media item and collection models.
     */
    constructor(type: Type, mediaItem: MediaItem?, mediaCollection: MediaCollection?) : this(
        itemId = mediaItem?.let { FileId(it.id) },
        collectionName = mediaCollection?.let { CollectionName(it.name) },
        type = type,
    )

    /**
     * These are computed once from the constructor fields; being body properties, they take no
     * part in equals, hashCode or toString.
     */
    val mediaItem: MediaItem? = itemId?.let { MediaFile(it.value) }
    val mediaCollection: MediaCollection? = collectionName?.let { MediaCollection(it.value) }
    val mediaItems: List<MediaItem>? = itemIds?.map { MediaFile(it.value) }

    enum class Type {
        READ, WRITE;

        companion object {
            /**
             * Matching is exact and case-sensitive, and anything else maps to READ: a missing
             * header (null) gives READ, and so does "write" in lower case.
             */
            fun from(value: String?) = when (value) {
                READ.name -> READ
                WRITE.name -> WRITE
                else -> READ
            }
        }
    }
}
