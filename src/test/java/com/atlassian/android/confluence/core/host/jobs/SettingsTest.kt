package com.atlassian.android.confluence.core.host.jobs

import androidx.appcompat.app.AppCompatDelegate
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.module.authentication.activity.LoginActivity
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

/** The account screen from the home screen's account icon: settings read and written, then log out. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    @Test
    fun accountSettingsChangeWhatTheAppShowsAndLogOutEndsTheSession() {
        val start = Start()
        start.signIn("Acme")
        // at its start the app applies the theme that the user chose (none yet: the device's)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertTrue("View all spaces" in start.texts())
        start.perform("tap:Account")
        // the profile, and the notification settings that the stand-in holds for the user on Acme
        assertTrue(start.texts().containsAll(listOf("Ada Lovelace", "Acme", "Only activity involving me")))
        // the home screen's tab (Spaces) is hidden under the account screen
        assertFalse("View all spaces" in start.texts())

        start.perform("tap:Push notifications")
        start.perform("tap:All activity")
        start.perform("back")
        assertTrue("All activity" in start.texts())
        assertEquals("standard", StandIn.data.row("notificationSettings", "user" to "557058:ada")!!["group"])

        start.perform("tap:About")
        start.perform("tap:Attributions")
        assertTrue(start.texts().containsAll(listOf("Dagger", "Gson")))
        start.perform("back")
        start.perform("back")

        start.perform("tap:Theme")
        start.perform("tap:Dark")
        start.perform("back")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue("Dark" in start.texts())

        // the app sends the user to the device's settings; there the device's language changes
        start.perform("tap:Language")
        start.perform("tap:Dansk")
        start.perform("locale:da-DK")
        start.perform("back")
        assertTrue("Dansk" in start.texts())

        // auto-lock asks for the device's lock first; turned away, it stays off
        start.perform("tap:Auto-lock")
        assertEquals("LocalAuthActivity", start.screen().javaClass.simpleName)
        start.perform("back")

        assertEquals(1, StandIn.signIn.refreshTokensOf("557058:ada"))
        start.perform("tap:Log out")
        assertEquals(LoginActivity::class.java, start.screen().javaClass)
        assertTrue("Log in" in start.texts())
        // the sign-in's tokens are revoked at the stand-in
        assertEquals(0, StandIn.signIn.refreshTokensOf("557058:ada"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
