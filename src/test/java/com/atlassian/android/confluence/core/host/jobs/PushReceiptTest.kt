/*
 * Signs in and gives the app a push token. It then feeds push messages through Start and reads
 * posted(), which lists each shown notification as its title, description and bracketed action
 * labels. COMMENT and SHARED hold the notification JSON that the messages wrap. The last check
 * reads the system NotificationManager directly to inspect one notification's group alert setting.
 */
package com.atlassian.android.confluence.core.host.jobs

import android.app.Notification
import android.app.NotificationManager
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** A pushed comment notification is posted with its actions, and a tap on it opens its page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushReceiptTest {

    @Test
    fun aMessageForAnotherRegistrationPostsNothingAndOneForThisDeviceIsPostedAndOpensItsPage() {
        val start = Start()
        start.signIn("Acme")
        // Registers token-1 for the signed-in user before any message arrives.
        start.perform("token:token-1")

        // This message carries registrationId 999, and posted() must stay an empty list.
        start.perform("push:{\"registrationId\": \"999\", \"notification\": $COMMENT}")
        assertEquals(emptyList<String>(), start.posted())

        // The same notification without a registrationId is posted as "title: description"
        // followed by its Like and Reply actions.
        start.perform("push:{\"notification\": $COMMENT}")
        // posted().toString() as the failure message shows everything that was posted.
        assertTrue(start.posted().toString(), "Alan Turing commented on Release checklist: Do we tag before or after the notes? [Like] [Reply]" in start.posted())

        start.perform("notification:Do we tag before or after the notes?")
        val page = start.screen() as ViewPageActivity
        // The request's page id comes from action.content.page.id in COMMENT.
        assertEquals(2002L, (page.request as ViewPageRequest.IdBasedRequest).pageId)

        // a shared page is not bundled: no summary alerts for it, so it alerts itself
        start.perform("push:{\"notification\": $SHARED}")
        // Finds the shown notification by its tag, which holds the message's id n-4. single fails
        // if none or several match.
        val shared = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java).activeNotifications.single { it.tag == "n-4" }
        // GROUP_ALERT_ALL makes this notification alert on its own, not only through a group
        // summary.
        assertEquals(Notification.GROUP_ALERT_ALL, shared.notification.groupAlertBehavior)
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
 * Comment notification on page 2002, with comment 3001 in the footer. Its title and description
 * form the posted line checked above.
 */
private const val COMMENT = """{"id": "n-2", "title": "Alan Turing commented on Release checklist",
    "description": "Do we tag before or after the notes?", "action": {"category": "comment",
    "content": {"page": {"id": 2002, "type": "page", "title": "Release checklist"}, "comment": {"id": 3001, "location": "footer"}}}}"""

/**
 * Share notification for the same page, with no comment. Its id n-4 is the tag looked up above.
 */
private const val SHARED = """{"id": "n-4", "title": "Alan Turing shared Release checklist", "description": "Worth a read",
    "action": {"category": "share", "content": {"page": {"id": 2002, "type": "page", "title": "Release checklist"}}}}"""
