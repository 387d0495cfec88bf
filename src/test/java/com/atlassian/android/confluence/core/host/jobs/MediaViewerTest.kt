/*
 * Opens page 2004 by its address, hands the app the script call that a tapped image makes, and
 * follows the file into the media viewer and then out to the downloads folder. The one media row
 * for content 2004 supplies the id passed in that call. It also supplies the Base64 data the later
 * checks decode, so the size shown and the saved bytes are both compared against the same decoded
 * array.
 */
package com.atlassian.android.confluence.core.host.jobs

import android.os.Environment
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn
import java.io.File
import java.util.Base64

/** An image of the page opens in the media viewer, from the media stand-in, and downloads. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaViewerTest {

    @Test
    fun anImageOfThePageIsShownAndDownloaded() {
        val start = Start()
        start.signIn("Acme")
        start.perform("open:https://acme.atlassian.net/wiki/spaces/ENG/pages/2004/Storage+design")
        // single() requires exactly one media row for the page, and that row is the one the call
        // below names.
        val file = StandIn.data.rows("media", "content" to "2004").single()
        // what the body's script passes when the image is tapped (common/view-page.js)
        start.perform("js:ConnieViewPage.mediaFileClicked=[{\"id\":{\"value\":\"${file["id"]}\"}," +
            "\"collectionName\":{\"value\":\"contentId-2004\"},\"occurrenceKey\":{\"value\":\"\"}}],,0,,null")

        // The image call must open MediaViewerActivity, the screen the size check and the Download
        // menu act on.
        assertEquals(MediaViewerActivity::class.java, start.screen().javaClass)
        // The row's data is Base64 text, and its decoded length gives the size line: 2048 decoded
        // bytes, for example, must show as "2048 B".
        val bytes = Base64.getDecoder().decode(file["data"].toString())
        assertTrue(start.texts().containsAll(listOf("punched-card.png", "${bytes.size} B")))

        start.perform("menu:Download")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "punched-card.png")
        // assertArrayEquals compares the saved file with the decoded data byte by byte, so a file
        // that was cut short or changed fails.
        assertArrayEquals(bytes, saved.readBytes())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
