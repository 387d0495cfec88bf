/*
 * Converts between editor media content, media item configurations and an intermediate parameter
 * object. toMedia reads the id, collection, occurrence key and type attributes from a Content
 * node, builds an ExistingMedia, and asks it for the media item, which it then wraps with a
 * collection and occurrence key. toParam goes the other way, from a configuration to an
 * ExistingMedia. Both paths share createExistingMediaParam, so every parameter they produce is an
 * ExistingMedia.
 */
package com.atlassian.mobilekit.module.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Content.Companion.getAttrOrEmptyString
import com.atlassian.mobilekit.module.editor.content.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

class ContentToMediaAdapter {
    /**
     * Holds the fields that both conversion directions need; T names the kind of media data the
     * parameter stands for.
     */
    abstract class MediaParam<out T : MediaData>(
        val collection: String,
        val id: String,
        val type: MediaType,
        val occurrenceKey: String,
        stringType: String
    )

    class ExistingMedia(
        id: String,
        collection: String,
        occurrenceKey: String,
        type: MediaType) :
            MediaParam<MediaItem>(collection, id, type, occurrenceKey, type.label) {
        /**
         * Only FILE yields a real item carrying the id; UNKNOWN yields the shared placeholder, and
         * the id is dropped.
         */
        fun convertToMedia(): MediaItem = when (type) {
            MediaType.FILE -> MediaFile(id = id)
            MediaType.UNKNOWN -> UnknownMediaItem
        }
    }

    /**
     * The item type string goes through MediaType.from, as in toMedia, so both directions classify
     * types alike.
     */
    fun toParam(media: MediaItemConfiguration): MediaParam<*> {
        val id = media.mediaItemId
        val collection = media.mediaCollectionNameOrEmptyString
        val occurrenceKey = media.occurrenceKeyOrEmptyString
        val type = MediaType.from(media.mediaItemType)
        return createExistingMediaParam(
            id, collection, occurrenceKey, type
        )
    }

    private fun createExistingMediaParam(
        id: String,
        collection: String,
        occurrenceKey: String,
        mediaType: MediaType
    ): ExistingMedia {
        return ExistingMedia(
            id = id,
            collection = collection,
            occurrenceKey = occurrenceKey,
            type = mediaType
        )
    }

    fun toMedia(content: Content): MediaItemConfiguration {
        val id = content.getAttrOrEmptyString("id")
        val collection = content.getAttrOrEmptyString("collection")
        val occurrenceKey = content.getAttrOrEmptyString("occurrenceKey")
        val typeString = content.getAttrOrEmptyString("type")
        val mediaType = MediaType.from(typeString)

        // An unsupported type is logged but still converted, and it ends up as the placeholder
        // item instead of throwing.
        if (mediaType != MediaType.FILE) {
            Sawyer.safe.e("ContentToMediaAdapter", "Unsupported media type: $typeString")
        }

        val mediaParam = createExistingMediaParam(
            id = id, collection = collection, occurrenceKey = occurrenceKey, mediaType = mediaType
        )
        return MediaItemConfiguration(
            mediaParam.convertToMedia(),
            MediaCollection(mediaParam.collection),
            mediaParam.occurrenceKey
        )
    }

    /**
     * A single placeholder object is shared by all unknown-type conversions.
     */
    companion object {
        // Placeholder item for media of a type that is not supported
        object UnknownMediaItem : MediaItem()
    }
}
