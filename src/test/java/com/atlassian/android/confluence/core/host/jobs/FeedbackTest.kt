package com.atlassian.android.confluence.core.host.jobs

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
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/** Feedback from the account screen: an empty message is refused, a written one reaches the feedback desk. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackTest {

    @Test
    fun anEmptyMessageIsRefusedAndAWrittenOneReachesTheFeedbackDesk() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:Account")
        start.perform("tap:Send feedback")
        assertEquals("FeedbackActivity", start.screen().javaClass.simpleName)

        start.perform("tap:Send")
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.data.table("feedback").isEmpty())

        start.perform("type:Tell us what you think=The page tree is great")
        start.perform("tap:Send")
        val request = StandIn.data.table("feedback").single()
        assertTrue(request.toString(), request["fields"].toString().contains("The page tree is great"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
