package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/**
 * mobilekit's background work as WorkManager runs it, with access tokens that live under the five minutes that the
 * app keeps in hand: each call of the app, also from its work, first refreshes the token with the refresh-token
 * grant, and the call then succeeds with the new token.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundWorkTest {

    @Test
    fun workRunsWithRefreshedTokensAndTheNextGatewayCallSucceeds() {
        System.setProperty("standin.tokenSeconds", "120")
        val start = Start()
        start.signIn("Acme")
        val signedIn = StandIn.signIn.refreshes.get()
        assertTrue(signedIn > 0)

        // the device policy poll (WorkerImpl via MobileKitSchedulerImpl) falls due and runs with a fresh token
        start.perform("work")
        val poll = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork("com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler.job").get()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), poll.map { it.state })
        val afterWork = StandIn.signIn.refreshes.get()
        assertTrue(afterWork > signedIn)

        // the next gateway calls (the other site's home screen) refresh the token first and succeed with the new one
        start.perform("tap:Account")
        start.perform("tap:current_site_view_item")
        start.perform("tap:Globex")
        start.perform("tap:recents_action")
        assertTrue(StandIn.signIn.refreshes.get() > afterWork)
        assertTrue("Operations runbook" in start.texts())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
