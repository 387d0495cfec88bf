/*
 * Drives the app through a Start: sign in, open the Notifications tab, then tap one entry. The
 * test checks what is on screen and the notification row in StandIn's data. StandIn.start runs
 * once before the class. Start.processEnds runs after each test.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.viewpage.VIEW_PAGE_REQUEST_KEY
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** The Notifications tab: the notification log's notifications of the user; the filter; opening one marks it read and opens its page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsTest {

    @Test
    fun theNotificationsTabListsTheUsersNotificationsAndOpeningOneMarksItReadAndOpensItsPage() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:notifications_action")
        val texts = start.texts()
        // indexOf gives -1 for a missing text, so this range check fails if either entry is
        // absent. It also requires the comment entry to come before the edit entry.
        assertTrue(texts.indexOf("Alan Turing commented on Release checklist") in 0 until texts.indexOf("Alan Turing edited Engineering home"))

        start.perform("tap:Alan Turing commented on Release checklist")
        val screen = start.screen()
        assertEquals(ViewPageActivity::class.java, screen.javaClass)
        // The cast requires ViewPageActivity to have received an id-based request. Any other kind
        // of request fails here as a cast error, not as a mismatch.
        assertEquals(2002L, (screen.intent.getParcelableExtra<ViewPageRequest>(VIEW_PAGE_REQUEST_KEY) as ViewPageRequest.IdBasedRequest).pageId)
        // The row is found by the notification's id. The !! turns a missing row into a failure
        // before readState is compared.
        assertEquals("read", StandIn.data.row("notifications", "id" to "n-1")!!["readState"])
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
