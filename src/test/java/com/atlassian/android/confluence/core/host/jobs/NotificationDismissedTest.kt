/*
 * Registers a token, pushes one comment notification, swipes it away, and checks the readState of
 * the notifications row n-1 before and after. The id in the COMMENT constant is the same n-1 the
 * row lookups use, which ties the dismissal to that log entry.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** A pushed notification swiped away in the shade: the notification log's notification is marked read. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationDismissedTest {

    @Test
    fun aDismissedNotificationIsMarkedReadInTheLog() {
        val start = Start()
        start.signIn("Acme")
        start.perform("token:token-1")
        start.perform("push:{\"notification\": $COMMENT}")
        // The row starts as unread, so the read value checked below can only come from the
        // dismissal.
        assertEquals("unread", StandIn.data.row("notifications", "id" to "n-1")?.get("readState"))

        // The notification is named by its description text, which is the text it carries in the
        // shade.
        start.perform("dismiss:Do we tag before or after the notes?")
        assertEquals("read", StandIn.data.row("notifications", "id" to "n-1")?.get("readState"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}

/**
 * This is file-private, so it does not clash with the COMMENT of the same name in
 * NotificationActionsTest, which is in the same package.
 */
private const val COMMENT = """{"id": "n-1", "title": "Alan Turing commented on Release checklist",
    "description": "Do we tag before or after the notes?", "action": {"category": "comment",
    "content": {"page": {"id": 2002, "type": "page", "title": "Release checklist"}, "comment": {"id": 3001, "location": "footer"}}}}"""
