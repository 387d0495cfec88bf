/*
 * Creates a draft from the home button and restricts it in the editor's restrictions screen. It
 * checks StandIn's restrictions rows for the draft's id before and after publishing. The
 * restricted helper lists the users holding an operation on that id. The same call at the end
 * shows that the published page, which keeps the draft's id, keeps its read restriction.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Restricting a new page from the editor (RestrictionsFragment, UpdatePageRestrictions), then publishing it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestrictionsTest {

    @Test
    fun aPageMadePrivateIsRestrictedToItsAuthorAtTheSite() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:home_fab")
        start.perform("type:title_et=Secret plan")
        start.perform("menu:restrictions_action")
        // Before Private is chosen, the screen says there are no restrictions and shows no
        // permission rows.
        assertTrue("No restrictions" in start.texts())
        assertFalse("Can view and edit" in start.texts())
        start.perform("tap:Private")
        assertTrue("Can view and edit" in start.texts())
        start.perform("tap:Done")
        // Done closes the screen, so its label is no longer among the texts.
        assertFalse("Done" in start.texts())

        // single fails unless exactly one draft exists. Its id is also the id of the page
        // published later.
        val id = StandIn.data.rows("drafts").single()["id"]
        // Lists the users holding a restriction of the given operation on the draft. Private gives
        // the author both read and update.
        fun restricted(operation: String) = StandIn.data.rows("restrictions", "content" to id, "operation" to operation).map { it["user"] }
        assertEquals(listOf("557058:ada"), restricted("read"))
        assertEquals(listOf("557058:ada"), restricted("update"))

        // the editor's restrictions screen shows what was saved
        start.perform("menu:restrictions_action")
        assertTrue(listOf("Ada Lovelace", "Can view and edit", "Can view").all { it in start.texts() })
        start.perform("tap:Done")
        // Gives the editor CreatePageTest's document as the body. Publishing is then started from
        // the menu and confirmed in the dialog.
        start.perform("js:textFormatBridge.updateText=${CreatePageTest.DOCUMENT}")
        start.perform("menu:publish_action")
        start.perform("tap:Publish")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        // The !! fails the test if no page row has the draft's id.
        assertEquals("Secret plan", StandIn.data.row("pages", "id" to id)!!["title"])
        assertEquals(listOf("557058:ada"), restricted("read"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
