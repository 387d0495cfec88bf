/*
 * Checks under Robolectric the static MimeType rules: file name to MIME type, MIME type to
 * MediaType, and which types are converted for display. An unknown extension, a name with no dot
 * and null each give unknown/unknown.
 */
package com.atlassian.mobilekit.module.mediaservices.common.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MimeTypeTest {

    @Test
    fun fileNamesMapToMimeTypesWithTheAppsOwnFallbacks() {
        // With two dots in the name, the part after the last one decides the type.
        assertEquals("image/png", MimeType.getMimeType("photo.final.png"))
        assertEquals("application/pdf", MimeType.getMimeType("report.pdf"))
        assertEquals("application/vnd.wordperfect", MimeType.getMimeType("letter.wp5"))
        assertEquals("video/x-matroska", MimeType.getMimeType("clip.mkv"))
        assertEquals("unknown/unknown", MimeType.getMimeType("archive.zzz"))
        assertEquals("unknown/unknown", MimeType.getMimeType("README"))
        assertEquals("unknown/unknown", MimeType.getMimeType(null))
    }

    @Test
    fun mediaTypeAndConversionRules() {
        assertEquals(MimeType.MediaType.DOCUMENT, MimeType.getMediaType("application/pdf"))
        assertEquals(MimeType.MediaType.AUDIO, MimeType.getMediaType("audio/x-wav"))
        assertEquals(MimeType.MediaType.VIDEO, MimeType.getMediaType("video/3gpp"))
        assertEquals(MimeType.MediaType.IMAGE, MimeType.getMediaType("image/webp"))
        // TIFF is an image MIME type yet gives UNKNOWN here, while it is still converted to an
        // image below.
        assertEquals(MimeType.MediaType.UNKNOWN, MimeType.getMediaType("image/tiff"))
        assertEquals(MimeType.MediaType.UNKNOWN, MimeType.getMediaType(null))

        assertTrue(MimeType.isConvertedToImage("image/tiff"))
        assertFalse(MimeType.isConvertedToImage("image/gif"))
        // A GIF is converted to a GIF rather than to an image.
        assertTrue(MimeType.isConvertedToGif("image/gif"))
        assertFalse(MimeType.isConvertedToImage("image/x-eps"))
        // These flags are read on the MediaType constants themselves, not on a MIME string.
        assertTrue(MimeType.MediaType.ARCHIVE.isNotSupported)
        assertTrue(MimeType.MediaType.VIDEO.isViewableFromRemote)
    }
}
