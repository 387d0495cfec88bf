package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType

/**
 * A file stored in media services, with the details known about it and the processed artifacts
 * (previews, converted documents) the service made from it, by name.
 */
class MediaFile @JvmOverloads constructor(
    id: String,
    var name: String? = null,
    var size: Long = 0,
    var mimeType: String? = null,
    var mediaStatus: MediaStatus? = null,
    var artifacts: Map<String, Artifact>? = null
) : MediaItem(id) {

    /**
     * Takes the name, size, type, processing status and artifacts that the metadata service gave.
     */
    constructor(mediaFile: com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile) : this(
        mediaFile.id,
        mediaFile.details.name,
        mediaFile.details.size,
        mediaFile.details.mimeType,
        mediaFile.details.processingStatus.toMediaStatus(),
        mediaFile.details.artifacts.mapValues { (name, artifact) ->
            Artifact(name, artifact.url, artifact.processingStatus.toMediaStatus())
        }
    )

    override val type: Type
        get() = Type.FILE

    val mediaType: MimeType.MediaType?
        get() = mimeType?.let { MimeType.getMediaType(it) }

    fun getArtifact(artifactName: String): Artifact? = artifacts?.get(artifactName)

    /**
     * The type of the artifact the viewer shows for this file.
     */
    val convertedArtifactMimeType: String?
        get() = preferredViewableArtifact()?.let { MimeType.getMimeType(it.name) }

    /**
     * Where the viewable artifact of this file is fetched from, or null when it has none ready.
     * Signed tenant URLs are used as the service gives them.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPreferredViewableEndpoint(tenantSignedUrls: Boolean): String? = preferredViewableArtifact()?.url

    private fun preferredViewableArtifact(): Artifact? {
        val names = when (mediaType) {
            MimeType.MediaType.IMAGE -> listOf("image.png", "image.jpg")
            MimeType.MediaType.AUDIO -> listOf("audio.mp3")
            MimeType.MediaType.VIDEO -> listOf("video_1280.mp4", "video_640.mp4")
            MimeType.MediaType.DOCUMENT -> listOf("document.pdf")
            else -> emptyList()
        }
        return names.mapNotNull { getArtifact(it) }
            .firstOrNull { it.mediaStatus == MediaStatus.SUCCEEDED && !it.url.isNullOrEmpty() }
    }

    override fun equals(other: Any?): Boolean = other is MediaFile && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "MediaFile(id=$id, name=$name, size=$size, mimeType=$mimeType, mediaStatus=$mediaStatus)"

    /**
     * One processed form of the file, e.g. "image.jpg", and where to fetch it.
     */
    data class Artifact(val name: String?, val url: String?, val mediaStatus: MediaStatus?)
}

private fun ProcessingStatus.toMediaStatus(): MediaStatus = when (this) {
    ProcessingStatus.SUCCEEDED -> MediaStatus.SUCCEEDED
    ProcessingStatus.FAILED -> MediaStatus.FAILED
    else -> MediaStatus.PROCESSING
}
