package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * A file stored in media services, with the details known about it.
 */
class MediaFile @JvmOverloads constructor(
    override val id: String,
    var name: String? = null,
    var size: Long = 0,
    var mimeType: String? = null,
    var mediaStatus: MediaStatus? = null
) : MediaItem() {

    override fun equals(other: Any?): Boolean = other is MediaFile && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "MediaFile(id=$id, name=$name, size=$size, mimeType=$mimeType, mediaStatus=$mediaStatus)"
}
