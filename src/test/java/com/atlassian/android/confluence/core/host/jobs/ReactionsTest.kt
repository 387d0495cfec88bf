/*
 * Turns on the reactions feature flag in StandIn's data before Start is created, then opens a
 * page. It adds and removes reactions through the quick picker. After each step it checks the
 * reactions rows for the signed-in account and whether a count of 1 is shown.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** With the site's reactions on: a reaction added to the page and taken off again, one added to a comment. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactionsTest {

    @Test
    fun reactionsAreAddedAndRemoved() {
        @Suppress("UNCHECKED_CAST")
        (StandIn.data.root["featureFlags"] as MutableMap<String, Any?>)["enable-reactions"] = true
        val start = Start()
        start.signIn("Acme")
        listOf("tap:recents_action", "tap:Release checklist").forEach { start.perform(it) }
        val ada = "557058:ada"
        // No "1" is shown before any reaction. That makes the later contains("1") checks prove
        // that the count appeared.
        assertFalse(start.texts().contains("1"))

        // the quick picker's first emoji (thumbs up) on the page
        start.perform("tap:addReactionButton")
        // picker:1 chooses the picker's first emoji, and the row's emojiId 1f44d confirms which
        // one.
        start.perform("picker:1")
        val reaction = StandIn.data.row("reactions", "content" to "2002", "user" to ada)
        assertEquals("1f44d", reaction?.get("emojiId"))
        assertTrue(start.texts().contains("1"))
        // Tapping the count of one's own reaction removes it: the row goes away and the count text
        // disappears.
        start.perform("tap:1")
        assertNull(StandIn.data.row("reactions", "content" to "2002", "user" to ada))
        assertFalse(start.texts().contains("1"))

        // the second (clapping hands) on Alan's comment
        start.perform("tap:addReactionButton@Do we tag before or after the notes?")
        start.perform("picker:2")
        // Content 3001 is the comment's id, so this reaction is stored against the comment, not
        // the page.
        assertNotNull(StandIn.data.row("reactions", "content" to "3001", "emojiId" to "1f44f", "user" to ada))
        assertTrue(start.texts().contains("1"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
