package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivity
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

/**
 * A verify-email link opens the app; sign-up is off in the app's configuration (SignupConfig.Disabled), so the app
 * says so and hands the link to the browser, where the identity service verifies the e-mail.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerifyEmailTest {

    @Test
    fun theAppHandsTheLinkToTheBrowserWhichVerifiesTheEmail() {
        val start = Start()
        val user = StandIn.data.row("users", "accountId" to "557058:linus")!!
        assertEquals(false, user["verified"])
        start.launch()
        start.perform("open:https://id.atlassian.com/verify-email/v1?token=vt-linus")
        assertEquals(FallbackActivity::class.java, start.screen().javaClass)
        assertTrue("This link can't be opened in the app. Try again from your email." in start.texts())
        assertEquals(false, user["verified"])

        // acknowledged, the link goes to the browser: the identity service verifies the e-mail; the app stays as it was
        start.perform("tap:OK")
        assertEquals(true, user["verified"])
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
