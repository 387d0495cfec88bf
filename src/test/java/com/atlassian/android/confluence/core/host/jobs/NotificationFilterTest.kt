/*
 * Opens the notifications list, switches the filter on and checks which of two titles remain. Both
 * titles must be listed before filtering, so the later absence of the edit comes from the filter
 * and not from missing data.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** The notifications' filter (the site's `notification-filter-v-2` flag): only those that involve the user directly. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationFilterTest {

    @Test
    fun theFilterListsOnlyDirectNotifications() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:notifications_action")
        assertTrue(start.texts().containsAll(listOf(COMMENTED, EDITED)))

        // The filter is opened from the menu and switched on, and back returns to the list before
        // its texts are read.
        start.perform("menu:filter_action")
        start.perform("tap:filter_toggle")
        start.perform("back")
        val texts = start.texts()
        assertTrue(COMMENTED in texts)
        // An edit of a page does not involve the user directly, so the filter must drop it while
        // the comment stays.
        assertFalse(EDITED in texts)
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        // Shared by the checks before and after filtering, so both read the same titles.
        const val COMMENTED = "Alan Turing commented on Release checklist"
        const val EDITED = "Alan Turing edited Engineering home"

        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
