package com.atlassian.android.confluence.core.host.jobs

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

/** An inline comment's marker in the page's body opens its thread; a reply and a reaction are added, the thread resolved. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InlineCommentsTest {

    @Test
    fun aMarkerOpensItsThreadWhichIsRepliedToAndResolved() {
        @Suppress("UNCHECKED_CAST")
        (StandIn.data.root["featureFlags"] as MutableMap<String, Any?>).putAll(mapOf("resolve-inline-comment" to true, "enable-reactions" to true))
        val start = Start()
        start.signIn("Acme")
        val marker = "5e1c2a90-2001-4c3e-9a6b-marker000001"
        listOf("tap:Account", "tap:New page renderer", "back", "tap:recents_action", "tap:Engineering home",
            "js:annotationBridge.fetchAnnotationStates=[{\"annotationIds\":[\"$marker\"],\"annotationType\":\"inlineComment\"}]",
            "js:annotationBridge.onAnnotationClickWithRect=[{\"annotationType\":\"inlineComment\",\"annotations\":[{\"id\":\"$marker\"," +
                "\"rect\":{\"x\":16,\"y\":40,\"width\":120,\"height\":20,\"top\":40,\"right\":136,\"bottom\":60,\"left\":16},\"text\":\"engineering space\"}]}]",
            "tap:reply_button").forEach { start.perform(it) }
        // the thread of the marker, as the stand-in holds it
        assertTrue(start.texts().containsAll(listOf("1 of 1", "Alan Turing", "Which space is this for?")))
        // the thread's own editor (the page's comment editor is on the screen too)
        start.perform("type:comment_editor=For the engine room.")
        start.perform("tap:actionSubmit@For the engine room.")
        assertEquals("<p>For the engine room.</p>", StandIn.data.row("comments", "parent" to "3201", "author" to "557058:ada")?.get("html"))
        assertTrue(start.texts().containsAll(listOf("1 reply", "Ada Lovelace", "For the engine room.")))

        // the full emoji picker (the quick picker's "more") on the thread's comment: its pick (thumbs down) comes back
        // to the thread through the picker's result stream as the pending reaction, which the comment's reactions add
        start.perform("tap:addReactionButton@Which space is this for?")
        start.perform("picker:7")
        start.perform("sheet:2")
        assertEquals("1f44e", StandIn.data.row("reactions", "content" to "3201", "user" to "557058:ada")?.get("emojiId"))
        assertTrue(start.texts().contains("1"))

        start.perform("tap:Resolve")
        assertEquals(true, StandIn.data.row("comments", "id" to "3201")?.get("resolved"))
        assertTrue(start.texts().contains("Undo"))
        assertFalse(start.texts().contains("Which space is this for?"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
