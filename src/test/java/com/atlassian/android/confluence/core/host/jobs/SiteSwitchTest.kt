package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.home.HomeActivity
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

/** Switching from the home screen's account entry to the user's other site, against the stand-in's default data. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SiteSwitchTest {

    @Test
    fun theSiteSwitcherTakesTheHomeScreenToTheOtherSitesData() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:Account")
        // the account screen names the current site; tapping it opens the switcher with both of the user's sites
        assertTrue("Acme" in start.texts())
        start.perform("tap:current_site_view_item")
        assertTrue("Globex" in start.texts())

        start.perform("tap:Globex")
        start.perform("tap:recents_action")

        assertEquals(HomeActivity::class.java, start.screen().javaClass)
        val texts = start.texts()
        // what the user viewed on Globex, and none of Acme's pages
        assertTrue("Operations runbook" in texts)
        assertFalse("Release checklist" in texts)
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
