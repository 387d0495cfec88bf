/*
 * Reorders StandIn's users before launch so that the sign-in lands on an account with no starred
 * or watched spaces. The test then steps through the onboarding screens. After each Next, it
 * checks the shown texts and the favourites and watches rows that the picks write.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** A user new to a site (no starred or watched spaces) goes through onboarding and stars and watches a suggested space. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    @Test
    fun aNewUserToTheSiteStarsAndWatchesASuggestedSpaceAndLandsOnTheSpacesTab() {
        val start = Start()
        // the browser signs in the data's first user: Alan, who stars and watches nothing on Acme
        val users = StandIn.data.table("users")
        // single fails unless exactly one user row has this account id. Moving that row to index 0
        // makes it first in the table, and this happens before launch so the sign-in sees it.
        val alan = users.single { it["accountId"] == "557058:alan" }
        users.remove(alan)
        users.add(0, alan)
        start.launch()
        start.perform("tap:Log in")
        assertTrue("Welcome to Confluence" in start.texts())

        start.perform("tap:Next")
        var texts = start.texts()
        assertTrue(texts.containsAll(listOf("Spaces you might like", "Engineering", "Marketing")))

        start.perform("tap:Marketing")
        start.perform("tap:Next")
        // Picking a space and tapping Next writes two rows for the user and space key: a
        // favourites row and a watches row.
        assertNotNull(StandIn.data.row("favourites", "user" to "557058:alan", "space" to "MKT"))
        assertNotNull(StandIn.data.row("watches", "user" to "557058:alan", "space" to "MKT"))
        assertTrue("Your team's work, all in one place" in start.texts())

        start.perform("tap:Done")
        texts = start.texts()
        // texts.toString() is the failure message, so a bad order prints the whole screen. The
        // expected order is the Starred heading, then the picked space, then the unpicked one.
        assertTrue(texts.toString(), texts.indexOf("Starred") < texts.indexOf("Marketing"))
        assertTrue(texts.indexOf("Marketing") < texts.indexOf("Engineering"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
