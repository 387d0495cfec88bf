/*
 * Opens a page through recent pages, deletes it from its menu, and runs the queued work before the
 * page's row is checked. The page must then be missing both from the refreshed recent list and
 * from its space's page list, while a sibling page stays listed in each.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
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

/** Deleting a page from its menu: the dialog, then DeletePageWorker as WorkManager runs it (`DELETE api/content/{id}`). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeletePageTest {

    @Test
    fun aPageDeletedFromItsMenuIsGoneFromTheSiteTheTreeAndRecentPages() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:recents_action")
        start.perform("tap:Release checklist")
        start.perform("menu:Delete")
        assertTrue("Delete page?" in start.texts())
        start.perform("tap:Delete")
        // The page's row is checked only after the queued work has run.
        start.perform("work")
        assertNull(StandIn.data.row("pages", "id" to "2002"))

        start.perform("tap:recents_action")
        // The recent list is refreshed so it is fetched again instead of showing what was shown
        // before.
        start.perform("menu:refresh_action")
        assertTrue("Engineering home" in start.texts())
        assertFalse("Release checklist" in start.texts())
        start.perform("tap:spaces_action")
        start.perform("tap:Engineering")
        // A sibling that is still listed shows the list did load, so the missing title is a real
        // absence and not an empty screen.
        assertTrue("Architecture notes" in start.texts())
        assertFalse("Release checklist" in start.texts())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
