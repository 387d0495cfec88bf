/*
 * Registers a push token, pushes the notifications defined at the end of the file and acts on each
 * one, checking the toast, the StandIn row the action writes and the notifications still posted.
 * After each notification is acted on, the posted list must be empty. In the last round the
 * comment notification is pushed and then a share of the same page; only the share is acted on,
 * and the comment's notification must still be posted while the share's is gone. Each round pushes
 * one of the constants again, so the ids n-2, n-3 and n-4 recur.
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

/** A pushed notification's actions: like a comment, reply to it, save a page, like it; each lands at the site. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationActionsTest {

    @Test
    fun eachActionLandsAtTheSiteAndTheNotificationGoes() {
        val start = Start()
        start.signIn("Acme")
        start.perform("token:token-1")
        val ada = "557058:ada"

        // The push wraps a constant under a notification key, and the action that follows names a
        // button on the posted notification.
        start.perform("push:{\"notification\": $COMMENT}")
        start.perform("action:Like")
        assertEquals("Comment liked", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.data.row("likes", "content" to "3001", "user" to ada) != null)
        // An empty posted list after Like shows the notification was removed once its action ran.
        assertEquals(emptyList<String>(), start.posted())

        start.perform("push:{\"notification\": $COMMENT}")
        // The text after = is the reply typed into the action.
        start.perform("action:Reply=After the notes.")
        assertEquals("Reply posted", ShadowToast.getTextOfLatestToast())
        val reply = StandIn.data.row("comments", "parent" to "3001", "author" to ada)
        assertEquals("<p>After the notes.</p>", reply?.get("html"))

        start.perform("push:{\"notification\": $PAGE}")
        start.perform("action:Save for later")
        assertEquals("Page saved for later", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.data.row("favourites", "content" to "2004", "user" to ada) != null)

        start.perform("push:{\"notification\": $PAGE}")
        start.perform("action:Like")
        assertEquals("Page liked", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.data.row("likes", "content" to "2004", "user" to ada) != null)
        // Both page actions are done, and no page notification stays posted.
        assertEquals(emptyList<String>(), start.posted())

        // a comment's notification stays when a notification of its page, not bundled with it, is acted on
        start.perform("push:{\"notification\": $COMMENT}")
        // SHARED names page 2002, the page the comment notification belongs to, but it is pushed
        // on its own and not bundled with that comment.
        start.perform("push:{\"notification\": $SHARED}")
        start.perform("action:Save for later")
        assertTrue(StandIn.data.row("favourites", "content" to "2002", "user" to ada) != null)
        val posted = start.posted()
        // The expected line is the title, a colon, the description, and then each action in
        // brackets.
        assertTrue(posted.toString(), "Alan Turing commented on Release checklist: Do we tag before or after the notes? [Like] [Reply]" in posted)
        assertTrue(posted.toString(), posted.none { it.startsWith("Alan Turing shared") })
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
 * Comment 3001 on page 2002; its posted form carries Like and Reply, the two actions used on it
 * above.
 */
private const val COMMENT = """{"id": "n-2", "title": "Alan Turing commented on Release checklist",
    "description": "Do we tag before or after the notes?", "action": {"category": "comment",
    "content": {"page": {"id": 2002, "type": "page", "title": "Release checklist"}, "comment": {"id": 3001, "location": "footer"}}}}"""

/**
 * A share of page 2004; the actions used on it are Save for later and Like.
 */
private const val PAGE = """{"id": "n-3", "title": "Alan Turing shared Storage design", "description": "Have a look",
    "action": {"category": "share", "content": {"page": {"id": 2004, "type": "page", "title": "Storage design"}}}}"""

/**
 * A share of page 2002, the comment's page, used only in the last round.
 */
private const val SHARED = """{"id": "n-4", "title": "Alan Turing shared Release checklist", "description": "Worth a read",
    "action": {"category": "share", "content": {"page": {"id": 2002, "type": "page", "title": "Release checklist"}}}}"""
