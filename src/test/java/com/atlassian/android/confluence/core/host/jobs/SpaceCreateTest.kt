/*
 * Signs in, opens the all-spaces list and then the create form, and submits it three times. The
 * first time both fields are empty, the second time the key is held, the third time the key is
 * new. After each submit it checks the on-screen messages and the spaces table in StandIn.data.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Create a space from the Spaces tab: an empty form and a key the site holds are refused; a new key makes the space. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpaceCreateTest {

    @Test
    fun anEmptyFormAndATakenKeyAreRefusedAndANewKeyMakesTheSpace() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:spaces_action")
        start.perform("tap:View all spaces")
        start.perform("tap:Create space")
        // With both fields empty, both messages must show after a single tap.
        start.perform("tap:createButton")
        assertTrue(start.texts().containsAll(listOf("Enter a space name", "Enter a space key")))

        start.perform("type:nameEditText=Design")
        // ENG is already the key of a space in the data, so the create must be refused.
        start.perform("type:keyEditText=ENG")
        start.perform("tap:createButton")
        assertTrue("A space with this key already exists" in start.texts())
        // A refused create must write no space, not even under the new name.
        assertNull(StandIn.data.table("spaces").firstOrNull { it["name"] == "Design" })

        // Only the key is retyped; the name Design stays in its field from the last attempt.
        start.perform("type:keyEditText=DES")
        start.perform("tap:createButton")
        val space = StandIn.data.table("spaces").single { it["key"] == "DES" }
        assertEquals("Design", space["name"])
        val texts = start.texts()
        // texts.toString() is the failure message, so a failed check prints every text on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("All spaces", "Design", "Engineering", "Marketing")))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
