package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Auto-lock on: leaving the app for longer than its timeout asks for the device's credential on coming back. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLockTest {

    @Test
    fun aWrongCredentialStaysLockedAndTheRightOneLetsTheUserBackIn() {
        val start = Start()
        start.launch()
        start.perform("screenlock")
        start.perform("tap:Log in")
        start.perform("tap:Acme")
        start.perform("tap:Account")
        // turning auto-lock on asks for the device's credential first
        start.perform("tap:Auto-lock")
        assertEquals(LocalAuthActivity::class.java, start.screen().javaClass)
        start.perform("unlock")
        assertEquals(HomeActivity::class.java, start.screen().javaClass)

        // back within the app's two minutes: no lock
        start.perform("away:30")
        assertEquals(HomeActivity::class.java, start.screen().javaClass)

        // back after them: locked until the device's credential is given
        start.perform("away:150")
        assertEquals(LocalAuthActivity::class.java, start.screen().javaClass)
        start.perform("unlock:wrong")
        assertEquals(LocalAuthActivity::class.java, start.screen().javaClass)
        start.perform("unlock")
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
