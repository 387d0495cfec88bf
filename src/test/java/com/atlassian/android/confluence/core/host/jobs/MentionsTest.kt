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

/** "@" and a name in a comment's editor lists the site's users from the mentions service; the one picked is mentioned in the comment posted. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MentionsTest {

    @Test
    fun typingAtListsTheSiteUsersAndThePickedOneIsMentioned() {
        val start = Start()
        start.signIn("Acme")
        listOf("tap:recents_action", "tap:Release checklist", "keys:editor_view=@A").forEach { start.perform(it) }
        // Acme's users whose name starts with "A"; Katherine Johnson is on Acme too, Grace Hopper only on Globex
        assertTrue(start.texts().toString(), start.texts().containsAll(listOf("Ada Lovelace", "@Ada", "Alan Turing", "@Alan")))
        assertFalse(start.texts().contains("Katherine Johnson"))

        listOf("tap:Alan Turing", "keys:editor_view=please tag it", "tap:actionSubmit").forEach { start.perform(it) }
        val posted = StandIn.data.row("comments", "content" to "2002", "author" to "557058:ada")!!
        assertEquals("<p>@Alan please tag it</p>", posted["html"])
        @Suppress("UNCHECKED_CAST")
        val paragraph = ((posted["adf"] as Map<String, Any?>)["content"] as List<Map<String, Any?>>).first()
        @Suppress("UNCHECKED_CAST")
        val mention = (paragraph["content"] as List<Map<String, Any?>>).first { it["type"] == "mention" }
        assertEquals("557058:alan", (mention["attrs"] as Map<*, *>)["id"])
        // the page shows it below the other comments: scrolled into view
        fun comment(view: android.view.View): String? = (view as? android.widget.TextView)?.text?.toString()?.takeIf { it.startsWith("@Alan") }
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { comment(group.getChildAt(it)) } }
        start.perform("scroll:${comment(start.screen().window.decorView)}")
        assertTrue(start.texts().toString(), start.texts().any { it.startsWith("@Alan") && it.endsWith("please tag it") })
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
