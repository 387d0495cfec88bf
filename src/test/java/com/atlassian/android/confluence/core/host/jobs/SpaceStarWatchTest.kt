/*
 * Signs in as ADA, stars Marketing from the Spaces tab and checks that it moves above the Recent
 * heading. It then watches and unwatches Engineering from its menu. Each action is checked both in
 * the favourites and watches rows and, for the star, in the order of the on-screen texts.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** A space starred from the Spaces tab moves to the starred list; watching a space from its tree's menu, and unwatching it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpaceStarWatchTest {

    @Test
    fun starringAndWatchingASpaceChangeTheSiteAndTheLists() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:spaces_action")
        var texts = start.texts()
        // Before starring, Marketing sits after the Recent heading.
        assertTrue(texts.indexOf("Marketing") > texts.indexOf("Recent"))
        // a starred space that the user also visited shows once, under Starred
        assertEquals(texts.toString(), 1, texts.count { it == "Engineering" })

        // star_button@Marketing targets the star inside the Marketing row. The wait step runs
        // before the favourites row is read.
        start.perform("tap:star_button@Marketing")
        start.perform("wait:6")
        assertNotNull(StandIn.data.row("favourites", "space" to "MKT", "user" to ADA))
        texts = start.texts()
        // Marketing must now sit between the Starred and Recent headings and show only once, so it
        // moved rather than being copied.
        assertTrue(texts.toString(), texts.indexOf("Marketing") in texts.indexOf("Starred")..texts.indexOf("Recent"))
        assertEquals(texts.toString(), 1, texts.count { it == "Marketing" })

        start.perform("tap:Engineering")
        // Each menu action adds or removes the watches row of ENG for ADA.
        start.perform("menu:Watch space")
        assertNotNull(StandIn.data.row("watches", "space" to "ENG", "user" to ADA))
        start.perform("menu:Stop watching space")
        assertNull(StandIn.data.row("watches", "space" to "ENG", "user" to ADA))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        // The user id under which the favourites and watches rows are recorded.
        const val ADA = "557058:ada"

        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
