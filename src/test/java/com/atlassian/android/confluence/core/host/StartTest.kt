package com.atlassian.android.confluence.core.host

import com.atlassian.mobilekit.module.authentication.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/**
 * Starts the app as the README's start command does, with no account signed in: the launcher sends the user to
 * sign in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun openingTheAppWithNoAccountShowsTheSignInScreen() {
        val start = Start()
        start.run()

        assertEquals(LoginActivity::class.java, start.screen().javaClass)
        assertTrue(start.texts().any { it.contains("User Notice") })
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
