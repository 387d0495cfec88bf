/*
 * Puts a new user with an empty site list at the front of the users table, then walks the sign-up
 * screens. A site name that is already held is refused, then a new name creates a site whose
 * cloudId must end up in that same user map.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.module.authentication.activity.SiteCreationActivity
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

/** A user with no sites signs in, names a new site (a taken name first) and lands on it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {

    @Test
    fun aUserWithNoSitesCreatesOneAfterATakenNameAndLandsOnIt() {
        val start = Start()
        // the browser signs in the data's first user: a new one, with no sites
        val user = mutableMapOf<String, Any?>("accountId" to "557058:nora", "name" to "Nora Newman",
            "email" to "nora@new.example", "sites" to mutableListOf<String>())
        // The same map object is asserted on at the end, so any change made to this row shows
        // through the user reference.
        StandIn.data.table("users").add(0, user)
        start.launch()
        start.perform("tap:Log in")
        assertEquals(SiteCreationActivity::class.java, start.screen().javaClass)

        // Typing acme is refused before any tap on Create, with the taken-name message.
        start.perform("type:site_name_text_view=acme")
        assertTrue("This site name is already taken" in start.texts())

        start.perform("type:site_name_text_view=nora")
        start.perform("tap:Create site")

        // !! fails the test if no site row has the address built from the typed name.
        val site = StandIn.data.row("sites", "url" to "https://nora.atlassian.net")!!
        // The user's sites list must hold exactly the new site's cloudId, which ties the new site
        // to this user.
        assertEquals(listOf(site["cloudId"]), user["sites"])
        assertEquals(HomeActivity::class.java, start.screen().javaClass)
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
