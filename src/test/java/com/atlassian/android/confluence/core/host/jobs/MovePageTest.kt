/*
 * Drags Release checklist within the Engineering tree twice, and after each OK checks the parent
 * stored for page 2002 and the order of the tree's texts. The first drag drops onto Architecture
 * notes, which makes that page the parent. The second drag uses before:, which puts the page ahead
 * of Architecture notes and gives it parent 2001. The second move starts from where the first one
 * left the page.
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
import standin.StandIn

/** Pages dragged in a space's tree (the site's `page-tree-drag-and-drop` flag): into another page, then before one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MovePageTest {

    @Test
    fun aDraggedPageMovesAfterConfirmationAndTheTreeShowsIt() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:spaces_action")
        start.perform("tap:Engineering")

        start.perform("drag:Release checklist=Architecture notes")
        assertTrue("Move the page under \"Architecture notes\"?" in start.texts())
        start.perform("tap:OK")
        // The parent changes only after OK on the confirmation.
        assertEquals("2003", StandIn.data.row("pages", "id" to "2002")?.get("parent"))
        // The new parent is expanded so that its children appear in the texts.
        start.perform("tap:expand_collapse_button@Architecture notes")
        var texts = start.texts()
        // Index order in texts follows screen order, and the moved page must be listed after
        // Storage design.
        assertTrue(texts.toString(), texts.indexOf("Release checklist") > texts.indexOf("Storage design"))

        start.perform("drag:Release checklist=before:Architecture notes")
        assertTrue("Move the page before \"Architecture notes\"?" in start.texts())
        start.perform("tap:OK")
        assertEquals("2001", StandIn.data.row("pages", "id" to "2002")?.get("parent"))
        texts = start.texts()
        // The range starts at 0, so this also fails when the page is missing, because indexOf then
        // gives -1.
        assertTrue(texts.toString(), texts.indexOf("Release checklist") in 0 until texts.indexOf("Architecture notes"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
