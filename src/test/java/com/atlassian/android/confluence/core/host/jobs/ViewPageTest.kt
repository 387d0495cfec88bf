/*
 * Signs in, opens the Engineering home page from Recent and checks its native texts, its WebView
 * body and base URL, and one more view row. It follows a body link to a page by space and title,
 * then goes back home and checks that the page now leads Recent.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Opening a page from the Recent tab: its metadata shown natively, its body in the WebView, the view recorded. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewPageTest {

    @Test
    fun aPageOpenedFromRecentShowsItsMetadataAndBodyAndThenLeadsRecent() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:recents_action")
        // Counts the views of page 2001 before opening it, so the later check needs exactly one
        // more whatever the data already held.
        val views = StandIn.data.rows("views", "content" to "2001").size

        start.perform("tap:Engineering home")

        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        val texts = start.texts()
        assertTrue(texts.containsAll(listOf("Engineering home", "Alan Turing", "Engineering")))
        // Robolectric's shadow records the last loadDataWithBaseURL call, giving both the HTML and
        // the base URL.
        val body = shadowOf(start.webViews().single()).lastLoadDataWithBaseURL
        assertEquals("https://acme.atlassian.net/", body.baseUrl)
        assertTrue(body.data.contains("<p>Welcome to the engineering space.</p>"))
        assertEquals(views + 1, StandIn.data.rows("views", "content" to "2001").size)

        // a link of the body to a page by space and title, a percent sign in the title, opens that page
        start.perform("link:https://acme.atlassian.net/wiki/display/ENG/50%25+off")
        // The request must carry the space key and the decoded title: + becomes a space and %25 a
        // percent sign.
        val linked = (start.screen() as ViewPageActivity).request as ViewPageRequest.SpaceAndTitleBasedRequest
        assertEquals("ENG" to "50% off", linked.spaceKey to linked.pageTitle)
        start.perform("back")

        // The first back left the linked page; this one leaves the opened page and returns home.
        start.perform("back")
        assertEquals(HomeActivity::class.java, start.screen().javaClass)
        val recent = start.texts()
        // The index must be at least 0, so the page is present, and it must come before Release
        // checklist.
        assertTrue(recent.indexOf("Engineering home") in 0 until recent.indexOf("Release checklist"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
