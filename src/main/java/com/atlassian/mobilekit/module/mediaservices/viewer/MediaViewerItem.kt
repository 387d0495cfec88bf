/*
 * Wraps one MediaFile for display. It copies id, name, type, size, MIME type and processing status
 * out of the file's details and picks the artifact to show once, at construction. The local files
 * are assigned later through the lateinit properties, and the isFileReady checks let callers test
 * for them before reading.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File

class MediaViewerItem(
    val fileLocator: FileLocator,
    private val mediaFile: MediaFile
) {
    val id = mediaFile.id
    val name = mediaFile.details.name
    val mediaType = mediaFile.details.mediaType
    val size = mediaFile.details.size
    val mimeType = mediaFile.details.mimeType
    val processingStatus = mediaFile.details.processingStatus

    /**
     * Null when the media type has no listed artifact names or when none of those names is present
     * in the artifacts map.
     */
    val namedArtifact = determinePreferredViewableArtifact()

    /**
     * Reading file or originalFile before assignment throws UninitializedPropertyAccessException,
     * so check with isFileReady or isOriginalFileReady first.
     */
    lateinit var file: File
    lateinit var originalFile: File

    fun isFileReady() = ::file.isInitialized

    fun isOriginalFileReady() = ::originalFile.isInitialized

    // Artifact names are listed in order of preference; the first one present wins.
    private fun determinePreferredViewableArtifact(): NamedArtifact? {
        // For example, a VIDEO with only video_640.mp4 yields that artifact, while one with both
        // sizes yields video_1280.mp4.
        val artifactAlternatives = when (mediaType) {
            MediaType.IMAGE -> listOf("image.png", "image.jpg")
            MediaType.AUDIO -> listOf("audio.mp3")
            MediaType.VIDEO -> listOf("video_1280.mp4", "video_640.mp4")
            MediaType.DOC -> listOf("document.pdf")
            else -> listOf()
        }.map { artifactName ->
            mediaFile.details.artifacts[artifactName]?.let { NamedArtifact(artifactName, it) }
        }.filterNotNull()

        return artifactAlternatives.firstOrNull()
    }
}
