package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** The Saved tab: the user's starred pages from the data; unstarring one takes it off the list and out of the data. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedPagesTest {

    @Test
    fun theSavedTabListsTheStarredPagesAndUnstarringOneRemovesIt() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:saved_action")
        assertTrue(start.texts().containsAll(listOf("Architecture notes", "Engineering • Alan Turing")))

        start.perform("tap:save_btn@Architecture notes")
        assertFalse("Architecture notes" in start.texts())
        // the unstar goes out once the undo message has timed out
        start.perform("wait:4")
        assertTrue(StandIn.data.rows("favourites", "user" to "557058:ada", "content" to "2003").isEmpty())
        assertFalse("Architecture notes" in start.texts())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
