/*
 * Adds a policy row for the first user before signing in, so the compliance check after Log in
 * blocks the user with an update notice, and back returns to the sign-in screen. The same row is
 * then changed in place, and the next sign-in reaches home. This shows that the check reads the
 * policy again on each attempt instead of keeping the first result.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity
import com.atlassian.mobilekit.module.authentication.activity.LoginActivity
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

/** The organisation's mobile policy, checked after sign-in against the stand-in's `policies` rows. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevicePolicyTest {

    @Test
    fun aPolicyTheDeviceFailsBlocksTheSignInAndOneItMeetsLetsTheUserIn() {
        val start = Start()
        val user = StandIn.data.table("users").first()
        // a minimum OS above the device's (API 35)
        val policy = StandIn.data.add("policies", mutableMapOf("user" to user["accountId"], "isDefault" to false, "minOS" to 99))
        // The policy row exists before launch, so the first Log in already meets it.
        start.launch()
        start.perform("tap:Log in")
        assertEquals(DeviceComplianceVerificationActivity::class.java, start.screen().javaClass)
        assertTrue("Update required" in start.texts())
        assertTrue("Update to Android 79 or later to keep using Confluence." in start.texts())

        start.perform("back")
        // Leaving the compliance screen returns to sign-in, not to home.
        assertEquals(LoginActivity::class.java, start.screen().javaClass)

        // the organisation lowers the minimum to one that the device meets
        policy["minOS"] = 26
        start.perform("tap:Log in")
        start.perform("tap:Acme")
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
