package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import java.util.UUID

/**
 * Shorthand for building a NewMediaUploadItem from this item.
 */
fun MediaUploadItem.toNew() = NewMediaUploadItem(this)

/**
 * An item as the uploader sends it: the file id it is created under and the content to read.
 * Two items are equal when they stand for the same [MediaUploadItem].
 */
class NewMediaUploadItem(private val mediaUploadItem: MediaUploadItem) {

    val fileId: FileId = FileId((mediaUploadItem.uploadId ?: UUID.nameUUIDFromBytes(mediaUploadItem.key.toByteArray())).toString())

    val mediaUri: MediaUri = MediaUri(
        requireNotNull(mediaUploadItem.uri) { "An upload item needs a uri" },
        mediaUploadItem.name
    )

    fun toLegacy(): MediaUploadItem = mediaUploadItem

    override fun equals(other: Any?): Boolean =
        other is NewMediaUploadItem && other.mediaUploadItem == mediaUploadItem

    override fun hashCode(): Int = mediaUploadItem.hashCode()

    override fun toString(): String = "NewMediaUploadItem(fileId=$fileId, mediaUri=$mediaUri)"
}
