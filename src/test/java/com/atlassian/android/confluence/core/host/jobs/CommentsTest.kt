/*
 * Adds a footer comment to a second page, then drives the comment editor on the first page through
 * an add, a reply, an edit and a delete. After each send it checks both the row that StandIn.data
 * holds and the text on screen. The comments counter re-reads the rows for content 2002 each time
 * it is called, so it reflects every change. The test ends on the other page, where it walks the
 * whole view tree to check how the added comment's table and unknown node are drawn.
 */
package com.atlassian.android.confluence.core.host.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.renderer.nativerenderer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** A page's footer comments: listed (a table in one too); an empty one can't be sent; one added, a reply, an edit and a delete, each at the site. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentsTest {

    @Test
    fun commentsAreListedAddedRepliedEditedAndDeleted() {
        // on another page, a comment whose table has a first row spanning all columns and a shorter second row, then a
        // node that the renderer doesn't know
        fun cell(text: String, vararg attrs: Pair<String, Any>) = mapOf("type" to "tableCell", "attrs" to mapOf(*attrs),
            "content" to listOf(mapOf("type" to "paragraph", "content" to listOf(mapOf("type" to "text", "text" to text)))))
        // Column spans: the first row's single cell spans 3 columns, and the second row's two
        // cells span 2 + 1 = 3. Both rows therefore cover the same width, although the second has
        // more cells.
        val table = mapOf("type" to "table", "content" to listOf(
            mapOf("type" to "tableRow", "content" to listOf(cell("Release plan", "colspan" to 3))),
            mapOf("type" to "tableRow", "content" to listOf(cell("Tag and notes", "colspan" to 2), cell("Friday")))))
        // The row has content 2001 and a null parent, so it is a top-level footer comment on that
        // page and leaves the count for 2002 unchanged.
        StandIn.data.add("comments", mutableMapOf("site" to "7f1c2a90-0001-4c3e-9a6b-acme00000001", "id" to "3901",
            "content" to "2001", "parent" to null, "location" to "footer", "author" to "557058:grace",
            "created" to "2026-12-01T16:00:00Z",
            "adf" to mapOf("version" to 1, "type" to "doc", "content" to listOf(table, mapOf("type" to "futureNode")))))
        val start = Start()
        start.signIn("Acme")
        // Opens the page through recent pages. Its existing comment must be listed before any
        // editing starts.
        listOf("tap:recents_action", "tap:Release checklist").forEach { start.perform(it) }
        assertTrue(start.texts().contains("Do we tag before or after the notes?"))
        val ada = "557058:ada"
        // This is a lambda, not a value, so each call re-reads the rows. It counts 1 before the
        // add and ends at 2 after the add, the reply and the delete (1 + 1 + 1 - 1).
        val comments = { StandIn.data.rows("comments", "content" to "2002").size }

        // the empty editor's send button is off: nothing goes out
        val activity = start.screen()
        // actionSubmit is looked up by name against the activity's package. While it is disabled,
        // nothing is sent, which the unchanged count of 1 confirms.
        val submit = activity.findViewById<View>(activity.resources.getIdentifier("actionSubmit", "id", activity.packageName))
        assertFalse(submit.isEnabled)
        assertEquals(1, comments())

        start.perform("type:editor_view=Tag after the notes.")
        start.perform("tap:actionSubmit")
        // The new row is found by its author and a null parent, which tells it apart from the
        // reply added next. The !! fails the test at once if the send wrote nothing.
        val added = StandIn.data.row("comments", "content" to "2002", "author" to ada, "parent" to null)!!
        // The row's html field holds the typed sentence wrapped in a single paragraph element.
        assertEquals("<p>Tag after the notes.</p>", added["html"])
        // The test scrolls to a comment before each texts() check on it.
        start.perform("scroll:Tag after the notes.")
        assertTrue(start.texts().contains("Tag after the notes."))

        // The reply control is chosen by the comment text written after the @.
        start.perform("tap:reply_tv@Do we tag before or after the notes?")
        start.perform("type:editor_view=Before, as usual.")
        start.perform("tap:actionSubmit")
        // The reply is found by parent 3001 and its author. If no such row exists, ?. yields null
        // and the assertEquals fails instead of throwing.
        assertEquals("<p>Before, as usual.</p>", StandIn.data.row("comments", "parent" to "3001", "author" to ada)?.get("html"))
        start.perform("scroll:Before, as usual.")
        assertTrue(start.texts().contains("Before, as usual."))

        start.perform("scroll:Tag after the notes.")
        start.perform("tap:more_iv@Tag after the notes.")
        start.perform("popup:Edit")
        start.perform("type:editor_view=Tag after the release notes.")
        start.perform("tap:actionSubmit")
        // An edit keeps the row's id, so the same row is read again and its html must now hold the
        // new text.
        assertEquals("<p>Tag after the release notes.</p>", StandIn.data.row("comments", "id" to added["id"])?.get("html"))
        start.perform("scroll:Tag after the release notes.")
        assertTrue(start.texts().contains("Tag after the release notes."))

        start.perform("tap:more_iv@Tag after the release notes.")
        start.perform("popup:Delete")
        // Passing texts() as the failure message shows what was on screen if the confirmation is
        // missing.
        assertTrue(start.texts().toString(), start.texts().contains("Delete comment?"))
        start.perform("tap:Delete")
        // After confirming, the row must be gone from StandIn.data and the text gone from the
        // screen.
        assertNull(StandIn.data.row("comments", "id" to added["id"]))
        assertFalse(start.texts().contains("Tag after the release notes."))
        assertEquals(2, comments())

        // the table is drawn as a table, not as content that can't be shown; the unknown node is, in its lozenge
        listOf("back", "tap:Engineering home", "scroll:Grace Hopper").forEach { start.perform(it) }
        // The label is read from the renderer's own resources, so the check holds whatever the
        // string's wording is.
        val unsupported = start.screen().getString(R.string.editor_unsupported_content_block)
        val texts = mutableListOf<String>()
        // walk collects the text of every TextView under the window's decor view, recursing
        // through each ViewGroup's children.
        fun walk(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(start.screen().window.decorView)
        assertTrue(texts.contains("Grace Hopper"))
        // No text may contain the unsupported-block label followed by a colon, so the table must
        // not be drawn as an unsupported block.
        assertFalse(texts.toString(), texts.any { "$unsupported:" in it })
        // The unknown node must appear as exactly the unsupported-content string.
        assertTrue(texts.toString(), texts.contains(start.screen().getString(R.string.editor_unsupported_content)))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
