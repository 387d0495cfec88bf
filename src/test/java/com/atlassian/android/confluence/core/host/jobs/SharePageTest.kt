/*
 * Opens a page from recents and exercises both parts of the share modal. The first is searching
 * for users and picking them with a message, which StandIn records as a single shares row. The
 * second is the share sheet, whose pick goes through Android's chooser to a broadcast. That
 * broadcast is read from Robolectric's shadow of the application, which holds the broadcast
 * intents sent during the test.
 */
package com.atlassian.android.confluence.core.host.jobs

import android.content.ComponentName
import android.content.Intent
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers.ShareBroadcastReceiver
import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/**
 * The page's Share opens the share modal: a name that no user of the site has finds no one and Done stays disabled;
 * the site's users picked with a message are sent to the share service, which records the share. The modal's share
 * sheet hands the page's link to Android's chooser, whose pick reaches ShareBroadcastReceiver.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharePageTest {

    @Test
    fun aPageIsSharedWithPeopleOfTheSite() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:recents_action")
        start.perform("tap:Release checklist")

        start.perform("menu:share_action")
        // A query that matches no user shows the empty result. With no recipient picked, the Done
        // item stays disabled.
        start.perform("type:multiSelectView=zebra")
        assertTrue("No results found" in start.texts())
        assertFalse(start.menuItems().single { it.title == "Done" }.isEnabled)

        // Each partial name is typed and then the matching result is tapped, so two recipients end
        // up picked.
        start.perform("type:multiSelectView=al")
        start.perform("tap:Alan Turing")
        start.perform("type:multiSelectView=kath")
        start.perform("tap:Katherine Johnson")
        start.perform("type:messageText=Please review before Friday")
        start.perform("menu:Done")
        // Done sends the share and returns to the page.
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        // single requires exactly one share to have been sent. The recipients are compared as an
        // ordered list in the order they were picked.
        val share = StandIn.data.rows("shares").single()
        assertEquals(listOf("557058:alan", "557058:katherine"), share["recipients"])
        assertEquals("557058:ada", share["by"])
        assertEquals("2002", share["content"])
        assertEquals("Please review before Friday", share["comment"])

        start.perform("menu:share_action")
        start.perform("menu:action_share_sheet")
        // pick:Notes chooses a target in the chooser. That target's component is what the receiver
        // is handed.
        start.perform("pick:Notes")
        val app = RuntimeEnvironment.getApplication()
        // Keeps only the broadcast aimed at ShareBroadcastReceiver, matched by class name. single
        // fails if there are none or several.
        val pick = shadowOf(app).broadcastIntents.single { it.component?.className == ShareBroadcastReceiver::class.java.name }
        // The String-only getParcelableExtra is deprecated on newer APIs. The suppression covers
        // only this call.
        @Suppress("DEPRECATION")
        assertEquals(ComponentName("org.example.notes", "org.example.notes.Compose"), pick.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT))
        // The default of 0 makes a missing PAGE_ID extra fail against 2002.
        assertEquals(2002L, pick.getLongExtra(ShareBroadcastReceiver.PAGE_ID, 0))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
