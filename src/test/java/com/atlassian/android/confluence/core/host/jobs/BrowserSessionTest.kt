/*
 * Signs in, then reaches the sign-in library's API through the shared scope container and calls
 * manageBrowserSessions from the home screen. Once the report step has run, home must be the
 * current screen again. The scope lookup runs inside runBlocking, so the API is in hand before the
 * call is made.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.Scopes
import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/**
 * The sign-in library's manageBrowserSessions, which the app itself never calls, called as a caller would: the
 * identity service's account page opens in the browser; back from it, the screen ends.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowserSessionTest {

    @Test
    fun theBrowserShowsTheSessionsAccountsAndTheAppGoesBackToWhereItWas() {
        val start = Start()
        start.signIn("Acme")
        val home = start.screen()
        // The application scope is requested through Scopes.applicationScopeResolver, and
        // authApi() is read from the scope that get() returns.
        val auth = runBlocking { ScopeContainer.shared.requestScope(Scopes.applicationScopeResolver).get().authApi() }
        // PROD selects the production auth environment. The home activity is the one passed to the
        // call.
        auth.manageBrowserSessions(home, AuthEnvironment.PROD)
        start.report("manage browser sessions")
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
