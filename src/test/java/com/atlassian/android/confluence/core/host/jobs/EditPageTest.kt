/*
 * Drives a signed-in session from the recents list to one page, into its editor and through
 * Publish, then checks both the data row for page 2002 and what the page screen and its web views
 * show afterwards. Each step goes through Start.perform in order, so every later step acts on the
 * screen the one before it left. The @After hook ends the process after the test, and the
 * @BeforeClass hook starts StandIn once for the class.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/**
 * Editing a page from its menu: the editor that the page's body format picks (here the legacy editor, whose page
 * sends its HTML through the `re-callback:` scheme), then Publish: a new version at the site, shown on the page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPageTest {

    @Test
    fun aPageEditedFromItsMenuIsPublishedAsANewVersionAndShown() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:recents_action")
        start.perform("tap:Release checklist")
        start.perform("menu:Edit")
        // The Edit menu item must open EditorActivity, since the type, navigate and Publish steps
        // below all act on it; finding the old title shows the editor loaded the existing page.
        assertEquals(EditorActivity::class.java, start.screen().javaClass)
        assertTrue("Release checklist" in start.texts())

        start.perform("type:title_et=Release checklist v2")
        // Navigating to a re-callback: address is how the editor's page reports its body; the HTML
        // after the scheme becomes the body that Publish sends.
        start.perform("navigate:re-callback://<p>Tag first, then the notes.</p>")
        start.perform("menu:Publish")

        val page = StandIn.data.row("pages", "id" to "2002")!!
        assertEquals("Release checklist v2", page["title"])
        // Title, version and html are read from the same row, so a publish that kept the old title
        // or dropped the body fails here even if the version moved.
        assertEquals(3, page["version"])
        assertEquals("<p>Tag first, then the notes.</p>", page["html"])
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue("Release checklist v2" in start.texts())
        // The body is looked for in the HTML that a web view last loaded with a base URL, as
        // Robolectric's shadow records it, so the page on screen is checked and not only the
        // stored row.
        assertTrue(start.webViews().any { org.robolectric.Shadows.shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Tag first, then the notes.") == true })
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
