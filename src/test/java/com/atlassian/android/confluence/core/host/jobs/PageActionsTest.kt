/*
 * Opens a page from the recents tab and flips each of two menu toggles on and off. After every tap
 * it checks both the data row and the menu title that replaced the tapped one. It then opens the
 * viewers list and goes back. The local functions re-read on each call, so every assert sees the
 * state left by the latest perform.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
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

/** A page's menu: watch and unwatch, save and unsave (the data and the menu change); page analytics and its viewers. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageActionsTest {

    @Test
    fun thePageMenuWatchesAndSavesAndTheAnalyticsListTheViewers() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:recents_action")
        start.perform("tap:Engineering home")
        // Reads the current menu titles on each call. A toggled item's title swaps between its two
        // labels.
        fun menu() = start.menuItems().map { it.title.toString() }
        // Returns the watch row for content 2001 and the signed-in account, or null when there is
        // none. The save check below works the same way against favourites.
        fun watch() = StandIn.data.row("watches", "content" to "2001", "user" to "557058:ada")
        fun saved() = StandIn.data.row("favourites", "content" to "2001", "user" to "557058:ada")

        start.perform("menu:Watch page")
        assertNotNull(watch())
        assertTrue(menu().contains("Stop watching"))
        start.perform("menu:Stop watching")
        assertNull(watch())
        assertTrue(menu().contains("Watch page"))

        start.perform("menu:Save")
        assertNotNull(saved())
        assertTrue(menu().contains("Remove from saved"))
        start.perform("menu:Remove from saved")
        assertNull(saved())
        assertTrue(menu().contains("Save"))

        // the data's views: Ada (before and now) and Alan
        assertTrue(start.texts().contains("2 viewers"))
        start.perform("tap:2 viewers")
        val texts = start.texts()
        assertTrue(texts.contains("Page viewers"))
        val ada = texts.indexOf("Ada Lovelace")
        // The view count sits two texts after the viewer's name, with one text between them. So it
        // is read at ada + 2 rather than sliced like the next row.
        assertEquals(listOf("Ada Lovelace", "2 views"), listOf(texts[ada], texts[ada + 2]))
        val alan = texts.indexOf("Alan Turing")
        // subList takes three consecutive texts, which must be the name, a date and a singular
        // view count.
        assertEquals(listOf("Alan Turing", "Dec 11, 2026", "1 view"), texts.subList(alan, alan + 3))

        // back closes the list in front, and the page stays
        start.perform("back")
        assertFalse(start.texts().contains("Page viewers"))
        // ViewPageActivity is still in front, so back dismissed only the viewers list.
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
