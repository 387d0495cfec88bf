/*
 * Starts a new page from the home button, moves its draft through LocationActivity to another
 * space and parent, and publishes it. The StandIn data is checked twice. Before Publish, the
 * single drafts row must hold the new space and parent; after it, the single pages row titled
 * Launch plan must hold the same values. The body is set from CreatePageTest's DOCUMENT constant,
 * so this test depends on that value.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.common.ui.location.LocationActivity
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

/** A new page's location, chosen before publishing: another space and parent in LocationActivity's tree. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationTest {

    @Test
    fun aNewPageMovedToAnotherSpaceAndParentIsPublishedThere() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:home_fab")
        start.perform("type:title_et=Launch plan")
        start.perform("menu:Location")
        assertEquals(LocationActivity::class.java, start.screen().javaClass)
        start.perform("select:Spaces")
        start.perform("tap:Engineering")
        start.perform("tap:Architecture notes")
        // The confirmation names the parent that was picked, and the draft is moved only once OK
        // is tapped.
        assertTrue("Move the page under \"Architecture notes\"?" in start.texts())
        start.perform("tap:OK")
        // the draft moved at the site before it is published
        val draft = StandIn.data.rows("drafts").single()
        assertEquals("ENG", draft["space"])
        // The parent goes through toString, so the check passes whether the row holds 2003 as a
        // number or as text.
        assertEquals("2003", draft["parent"].toString())
        // the editor names the new place only: the draft's old parent (the personal space's home page) is gone
        assertTrue(start.texts().any { it.startsWith("Engineering  /  ") && it.endsWith("Architecture notes") })
        assertFalse(start.texts().any { "Ada's notes" in it })

        start.perform("js:textFormatBridge.updateText=${CreatePageTest.DOCUMENT}")
        start.perform("menu:Publish")
        // The publish dialog must name Engineering, the space picked above.
        assertTrue("Publish this page to Engineering?" in start.texts())
        start.perform("tap:Publish")
        val page = StandIn.data.rows("pages", "title" to "Launch plan").single()
        assertEquals("ENG", page["space"])
        // The published page keeps the space and parent the draft had, so the move made before
        // Publish carries through.
        assertEquals("2003", page["parent"].toString())
        assertTrue("Launch plan" in start.texts())
        assertTrue("Engineering  /  Architecture notes" in start.texts())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
