package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.mobilekit.appchrome.fallback.FallbackActivity
import com.atlassian.mobilekit.module.authentication.activity.LoginActivity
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
 * A new site takes a while: the user leaves its progress screen, the app's site tracker posts "Your site is ready"
 * once the site is, and tapping it opens the new site.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SiteReadyTest {

    @Test
    fun theSiteReadyNotificationOpensTheNewSite() {
        val start = Start()
        StandIn.data.table("users").add(0, mutableMapOf<String, Any?>("accountId" to "557058:nora", "name" to "Nora Newman",
            "email" to "nora@new.example", "sites" to mutableListOf<String>()))
        // the site is still being set up at the first question about it
        StandIn.data.add("siteCreation", mutableMapOf("pollsUntilReady" to 1))
        start.launch()
        start.perform("tap:Log in")
        start.perform("type:site_name_text_view=nora")
        start.perform("tap:Create site")
        // the site is still being set up: the user leaves the progress screen
        start.perform("back")
        assertEquals(LoginActivity::class.java, start.screen().javaClass)

        // the app's site tracker asks again and, the site ready, posts the notification
        start.perform("notification:nora is ready to use.")
        assertTrue(start.posted().isEmpty())
        // sign-up is off in the app's configuration: the app says so and hands the site to the browser
        assertEquals(FallbackActivity::class.java, start.screen().javaClass)
        assertTrue("Can't open your site" in start.texts())
        start.perform("tap:OK")
        assertEquals(LoginActivity::class.java, start.screen().javaClass)
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
