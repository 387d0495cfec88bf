/*
 * Drives the app through Start's string commands: sign in, a send that carries shared text, a
 * typed title, then Publish from the menu and a confirming tap. It then checks the pages table in
 * StandIn.data and the screen that follows.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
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
import standin.StandIn

/** Text shared from another app opens a new page in the editor with that text as its body; published, the site holds it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTextTest {

    @Test
    fun sharedTextBecomesANewPagesBody() {
        val start = Start()
        start.signIn("Acme")

        start.perform("send:Ship it on Friday.")
        // Checking for the editor here catches a share that opened some other screen before the
        // later steps act on it.
        assertEquals(EditorActivity::class.java, start.screen().javaClass)
        start.perform("type:title_et=Shared note")
        start.perform("menu:Publish")
        start.perform("tap:Publish")

        // single() fails unless exactly one page row has this title, so a double publish and a
        // missing one both fail. contains() lets the stored HTML hold markup around the shared
        // text.
        val page = StandIn.data.rows("pages", "title" to "Shared note").single()
        assertTrue(page["html"].toString().contains("Ship it on Friday."))
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue("Shared note" in start.texts())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        // JUnit runs a BeforeClass method once, before any test of the class, and needs it static,
        // hence @JvmStatic inside the companion.
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
