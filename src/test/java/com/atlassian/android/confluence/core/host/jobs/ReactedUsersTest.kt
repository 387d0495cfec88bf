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

/** With the site's reactions on: a long press on the page's reaction opens who reacted, one tab per emoji. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactedUsersTest {

    @Test
    fun whoReactedIsListedPerEmoji() {
        @Suppress("UNCHECKED_CAST")
        (StandIn.data.root["featureFlags"] as MutableMap<String, Any?>)["enable-reactions"] = true
        // Alan reacted to the page before: thumbs up and clapping hands
        listOf("1f44d", "1f44f").forEach { emoji ->
            StandIn.data.add("reactions", mutableMapOf("site" to "7f1c2a90-0001-4c3e-9a6b-acme00000001", "content" to "2002",
                "contentType" to "PAGE", "container" to "1001", "emojiId" to emoji, "user" to "557058:alan", "when" to "2026-12-01T16:10:00Z"))
        }
        val start = Start()
        start.signIn("Acme")
        listOf("tap:recents_action", "tap:Release checklist", "tap:addReactionButton", "picker:1").forEach { start.perform(it) }

        // the sheet's emoji name, then its people (in the order that the app stored them), before its tabs' counts
        fun sheet() = start.texts().takeWhile { it.toIntOrNull() == null }.let { listOf(it.first(), it.drop(1).toSet()) }
        start.perform("longtap:2")
        assertEquals(listOf(":thumbsup:", setOf("Ada Lovelace", "Alan Turing")), sheet())
        start.perform("tap:1")
        assertEquals(listOf(":clap:", setOf("Alan Turing")), sheet())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
