/*
 * Drives the app through its shortcut links after signing in. One shortcut opens search, where a
 * query must list pages, and back from it must land on home; a second shortcut opens the editor.
 * Every check reads either the current screen's class or its visible texts, so the perform calls
 * must keep this order of screens.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.feature.search.SearchActivity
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

/** The app's shortcuts (`confluence-shortcut:` links, resolved by the manifest) open search, over home, and the editor. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppShortcutsTest {

    @Test
    fun shortcutsOpenSearchAndTheEditor() {
        val start = Start()
        start.signIn("Acme")

        start.perform("open:confluence-shortcut://space/ENG/shortcut/search")
        assertEquals(SearchActivity::class.java, start.screen().javaClass)
        // The query goes into the field labelled Search. containsAll ignores order, so the two
        // titles may be listed either way round.
        start.perform("type:Search=engine")
        assertTrue(start.texts().containsAll(listOf("Engineering home", "Architecture notes")))
        start.perform("back")
        assertEquals(HomeActivity::class.java, start.screen().javaClass)

        start.perform("open:confluence-shortcut://space/ENG/shortcut/create")
        assertEquals(EditorActivity::class.java, start.screen().javaClass)
        // Finding Publish among the texts checks the editor's content as well as its class.
        assertTrue("Publish" in start.texts())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
