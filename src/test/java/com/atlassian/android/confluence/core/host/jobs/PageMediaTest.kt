package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.host.Start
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

/** An image in a new page: picked in the device's document picker, uploaded to media, published in the page's body. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageMediaTest {

    @Test
    fun aPickedImageIsUploadedToThePagesCollectionAndPublishedInItsBody() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:home_fab")
        start.perform("type:title_et=Harbour")
        start.perform("js:lifecycleBridge.editorReady")
        start.perform("tap:actionGallery")
        start.perform("file:harbour.png")

        // the file is in the draft's collection, with the picked file's bytes
        val file = StandIn.data.rows("media", "name" to "harbour.png").single()
        val draft = file["content"].toString()
        assertEquals("contentId-$draft", file["collection"])
        assertArrayEquals(File("target/device/Pictures/harbour.png").readBytes(), Base64.getDecoder().decode(file["data"].toString()))
        // and the app handed it to the editor's page
        assertTrue(start.webViews().any { org.robolectric.Shadows.shadowOf(it).lastEvaluatedJavascript.orEmpty().contains(file["id"].toString()) })

        start.perform("js:textFormatBridge.updateText=$DOCUMENT")
        start.perform("menu:Publish")
        start.perform("tap:Publish")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        val page = StandIn.data.rows("pages", "title" to "Harbour").single()
        assertEquals(draft, page["id"])
        assertTrue(page["adf"].toString().contains("id=${file["id"]}, collection=contentId-$draft"))
        assertTrue(page["html"].toString().contains("<img data-media-id=\"${file["id"]}\" data-media-collection=\"contentId-$draft\">"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        /** The editor page's document once the uploaded file is in it (`$file`, `$collection`: what the app handed the page). */
        const val DOCUMENT = """{"version":1,"type":"doc","content":[{"type":"paragraph","content":[{"type":"text","text":"The harbour at dawn."}]},""" +
            """{"type":"mediaSingle","attrs":{"layout":"center"},"content":[{"type":"media","attrs":{"id":"${'$'}file","collection":"${'$'}collection","type":"file"}}]}]}"""

        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
