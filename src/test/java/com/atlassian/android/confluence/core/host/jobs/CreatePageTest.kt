/*
 * Creates a page from home. An empty title must leave Publish disabled; once a title is set and a
 * body is sent through the editor's JavaScript bridge, the page publishes after a confirmation.
 * The published page is then read back from StandIn.data to check its space, parent and body, and
 * no draft row may remain. Finally the new page must come first in the refreshed recent list.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Creating a page from the home screen's button: the full-page editor, a title and a body, publish. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatePageTest {

    @Test
    fun aPageWithNoTitleCannotBePublishedAndOneWithATitleIsPublishedUnderTheChosenLocation() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:home_fab")
        assertTrue("Ada Lovelace" in start.texts())

        // no title: the editor keeps Publish disabled
        start.perform("type:title_et=")
        // runCatching captures the failure of the disabled menu tap. The exact message is what
        // gets checked, so any other failure also fails the test.
        val refused = runCatching { start.perform("menu:Publish") }.exceptionOrNull()
        assertEquals("menu item 'Publish' is disabled", refused?.message)

        start.perform("type:title_et=Launch plan")
        // The body arrives as the JSON document in DOCUMENT, handed to
        // textFormatBridge.updateText.
        start.perform("js:textFormatBridge.updateText=$DOCUMENT")
        start.perform("menu:Publish")
        assertTrue("Publish this page to Ada Lovelace?" in start.texts())
        // the confirmation dismissed with back stays away while the page is edited on
        start.perform("back")
        start.perform("type:title_et=Launch plan")
        assertFalse("Publish this page to Ada Lovelace?" in start.texts())
        start.perform("menu:Publish")
        start.perform("tap:Publish")

        val page = StandIn.data.rows("pages", "title" to "Launch plan").single()
        // under the personal space's home page, which the global creation metadata named
        assertEquals("~ada", page["space"])
        assertEquals("2020", page["parent"])
        assertTrue(page["html"].toString().contains("Ship it on Friday."))
        // No draft row with the page's id may remain once publishing has finished.
        assertNull(StandIn.data.row("drafts", "id" to page["id"]))

        start.perform("back")
        start.perform("tap:recents_action")
        start.perform("menu:refresh_action")
        assertEquals(HomeActivity::class.java, start.screen().javaClass)
        // first picks whichever of the two titles is listed earlier, so the new page must come
        // before the older one.
        assertEquals("Launch plan", start.texts().first { it == "Launch plan" || it == "Release checklist" })
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        // A single paragraph holding a single text node; its sentence is what the published html
        // must contain.
        const val DOCUMENT = """{"version":1,"type":"doc","content":[{"type":"paragraph","content":[{"type":"text","text":"Ship it on Friday."}]}]}"""

        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
