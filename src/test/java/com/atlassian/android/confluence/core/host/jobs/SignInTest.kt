package com.atlassian.android.confluence.core.host.jobs

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.android.confluence.core.app.ConfluenceApp
import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.module.authentication.activity.LoginActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Signing in from the start, against the stand-in server and its default data. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

    @Test
    fun aTurnedAwaySignInStaysOnTheSignInScreenAndSigningInAgainLandsOnTheChosenSitesRecentPages() {
        val start = Start()
        val user = StandIn.data.table("users").first()
        user["refuse"] = "access_denied"
        try {
            start.signIn("Acme")
        } finally {
            user.remove("refuse")
        }
        assertEquals(LoginActivity::class.java, start.screen().javaClass)
        assertTrue("Something went wrong while logging in. Please try again." in start.texts())

        // the app's error dialog is dismissed before its screen takes taps again
        start.perform("tap:OK")
        start.perform("tap:Log in")
        start.perform("tap:Acme")
        start.perform("tap:recents_action")

        assertEquals(HomeActivity::class.java, start.screen().javaClass)
        val texts = start.texts()
        // the pages that the data's user viewed on Acme, newest first; none of the other site's
        assertTrue(texts.indexOf("Release checklist") in 0 until texts.indexOf("Engineering home"))
        assertFalse("Operations runbook" in texts)
        // the bodies of the listed pages (fewer than twelve) are cached for reading offline
        val bodies = ConfluenceApp.accountComponent()!!.authenticatedRoomDb.pageBodyEntityDao()
        assertTrue(bodies.getPageIdsInDB(listOf(2002L, 2001L)).subscribeOn(Schedulers.io()).blockingGet().containsAll(listOf(2002L, 2001L)))
        // a row's space name takes the theme's secondary content colour, which is not transparent
        fun find(view: View): TextView? = (view as? TextView)?.takeIf { it.text.toString() == "Engineering • Ada Lovelace" }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val row = find(start.screen().window.decorView)!!
        val span = (row.text as Spanned).getSpans(0, "Engineering".length, ForegroundColorSpan::class.java).single()
        assertNotEquals(0, Color.alpha(span.foregroundColor))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
