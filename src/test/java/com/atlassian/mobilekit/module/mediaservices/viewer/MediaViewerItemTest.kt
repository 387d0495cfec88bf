/*
 * Checks which artifact MediaViewerItem picks to show, given a file's media type and artifact
 * names. The image case prefers image.png over image.jpg and the video case video_1280.mp4 over
 * video_640.mp4; names not listed for the type, an archive or a missing media type give no
 * artifact.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.Artifact
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.Details
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MediaViewerItemTest {

    private val done = ProcessingStatus.SUCCEEDED

    private fun item(mediaType: MediaType?, vararg artifacts: String) = MediaViewerItem(
        FileLocator("f"),
        MediaFile("f", "", Details("name", 1, "mime", mediaType, done, artifacts.associateWith { Artifact("/$it", done) }))
    )

    @Test
    fun preferredArtifactFollowsTheMediaTypesOrderOfPreference() {
        assertEquals(NamedArtifact("image.png", Artifact("/image.png", done)), item(MediaType.IMAGE, "image.jpg", "image.png").namedArtifact)
        // A video artifact is not a candidate for an image, so image.jpg is chosen.
        assertEquals("image.jpg", item(MediaType.IMAGE, "image.jpg", "video_640.mp4").namedArtifact?.name)
        assertEquals("video_1280.mp4", item(MediaType.VIDEO, "video_640.mp4", "video_1280.mp4").namedArtifact?.name)
        assertEquals("video_640.mp4", item(MediaType.VIDEO, "video_640.mp4").namedArtifact?.name)
        assertEquals("document.pdf", item(MediaType.DOC, "document.pdf").namedArtifact?.name)
        assertEquals("audio.mp3", item(MediaType.AUDIO, "audio.mp3").namedArtifact?.name)
    }

    @Test
    fun noViewableArtifactForUnlistedNamesOrUnsupportedTypes() {
        assertNull(item(MediaType.AUDIO, "image.png").namedArtifact)
        assertNull(item(MediaType.ARCHIVE, "image.png").namedArtifact)
        assertNull(item(null, "image.png").namedArtifact)
        // A null media type in the details reads back as UNKNOWN on the item.
        assertEquals(MediaType.UNKNOWN, item(null).mediaType)
    }
}
