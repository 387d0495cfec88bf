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

/** The Spaces tab: the space lists from the data, a space's page tree (an empty one: the app's empty state), and a page
 * expanded a level. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpacesTreeTest {

    @Test
    fun theSpacesTabListsTheSpacesAndASpaceOpensItsTreeWhichExpandsLevelByLevel() {
        val start = Start()
        // a space that has no pages yet
        StandIn.data.add("spaces", mutableMapOf("site" to StandIn.data.table("sites").first()["cloudId"], "id" to "1004",
            "key" to "DES", "name" to "Design", "type" to "global"))
        start.signIn("Acme")
        start.perform("tap:spaces_action")
        var texts = start.texts()
        // starred: the user's favourite space; recent: the spaces of the pages the user viewed; with their page counts
        assertTrue(texts.containsAll(listOf("Starred", "Engineering", "4 pages", "Recent", "Marketing", "1 page")))
        assertFalse("Operations" in texts)

        start.perform("tap:View all spaces")
        assertTrue(start.texts().containsAll(listOf("All spaces", "Engineering", "Marketing", "Design", "0 pages")))
        start.perform("tap:Design")
        assertTrue("This space has no pages yet." in start.texts())
        start.perform("back")
        start.perform("back")

        start.perform("tap:Engineering")
        texts = start.texts()
        assertTrue(texts.containsAll(listOf("Release checklist", "Architecture notes")))
        assertFalse("Storage design" in texts)

        start.perform("tap:expand_collapse_button@Architecture notes")
        texts = start.texts()
        assertTrue(texts.indexOf("Storage design") > texts.indexOf("Architecture notes"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
