/*
 * Walks the feedback form twice from the account screen and once more through a shake, checking
 * the StandIn tables feedback and feedbackAttachments after each Send. The first Send has no text,
 * so it must show a toast and leave feedback empty; the typed message then makes exactly one row
 * with no attachment. The shake half relies on the accelerometer set up once in the companion and
 * on the shake option being switched on first; the feedback row it sends then names the attachment
 * row's id.
 */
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

/** Feedback from the account screen: an empty message is refused, a written one reaches the feedback desk; a shake sends one with a screenshot. */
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
        // ShadowToast gives the text of the latest toast, so this reads the refusal raised by this
        // Send.
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.data.table("feedback").isEmpty())

        start.perform("type:Tell us what you think=The page tree is great")
        start.perform("tap:Send")
        // single() fails on zero rows and on more than one, so a missing send and a duplicate send
        // both fail here.
        val request = StandIn.data.table("feedback").single()
        assertTrue(request.toString(), request["fields"].toString().contains("The page tree is great"))
        // No screenshot has been taken yet, so no attachment is expected; only the shake path
        // below adds one.
        assertTrue(StandIn.data.table("feedbackAttachments").isEmpty())

        // shake to send feedback, turned on in the account screen: a shake takes a screenshot of the screen shown
        start.perform("tap:Account")
        // The option is scrolled into view first so that the tap below can reach it.
        start.perform("scroll:Shake to send feedback")
        start.perform("tap:Shake to send feedback")
        start.perform("back")
        // The shake comes after back, so the screenshot is of the screen shown then; the first
        // shake asks for confirmation before the form opens.
        start.perform("shake")
        assertTrue("Shake to send feedback?" in start.texts())
        start.perform("tap:Enable")
        assertEquals("FeedbackActivity", start.screen().javaClass.simpleName)
        start.perform("type:Tell us what you think=The tree is upside down")
        start.perform("tap:Send")
        val attachment = StandIn.data.table("feedbackAttachments").single()
        // last() picks the newest feedback row, since the written message from above is still in
        // the table.
        val shaken = StandIn.data.table("feedback").last()
        assertTrue(shaken.toString(), shaken["fields"].toString().contains("The tree is upside down"))
        // The message's fields must hold the attachment's id, which ties the screenshot to this
        // feedback.
        assertTrue(shaken.toString(), shaken["fields"].toString().contains(attachment["id"].toString()))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            StandIn.start()
            // The accelerometer is set up once per class, after StandIn.start and before any test
            // shakes the device.
            Start.accelerometer()
        }
    }
}
