/*
 * Starts a page, gives it a title and a body, and expects exactly one draft row in StandIn.data.
 * Each relaunch then shows what the app offers on coming back. Keep editing reopens the editor
 * with the title, Discard removes that draft's row, and a relaunch after that offers nothing.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** A draft outlives the editor: it is offered again when the app comes back, and discarding it deletes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DraftsTest {

    @Test
    fun aDraftLeftInTheEditorIsOfferedAgainAndDiscardingItDeletesIt() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:home_fab")
        start.perform("type:title_et=Half done")
        start.perform("js:textFormatBridge.updateText=$DOCUMENT")
        // single() fails the test unless typing produced exactly one draft. Its id is then used to
        // check for the row after Discard.
        val draft = StandIn.data.rows("drafts").single()

        // the app's activities end without publishing; opened again, it offers the draft
        start.perform("relaunch")
        assertTrue("Unpublished changes" in start.texts())
        start.perform("tap:Keep editing")
        // Keep editing must land in the editor with the saved title shown.
        assertEquals(EditorActivity::class.java, start.screen().javaClass)
        assertTrue("Half done" in start.texts())

        // The offer comes back on this relaunch, since keeping editing did not publish the draft.
        start.perform("relaunch")
        start.perform("tap:Discard")
        assertTrue(StandIn.data.rows("drafts", "id" to draft["id"]).isEmpty())
        start.perform("relaunch")
        assertFalse("Unpublished changes" in start.texts())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        // The JSON document sent through the editor's bridge as the draft's body.
        const val DOCUMENT = """{"version":1,"type":"doc","content":[{"type":"paragraph","content":[{"type":"text","text":"To be continued."}]}]}"""

        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
