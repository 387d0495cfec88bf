package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.search.SearchActivity
import com.atlassian.android.confluence.core.feature.viewpage.VIEW_PAGE_REQUEST_KEY
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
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

/** Searching from the home screen: no hits shows the app's empty state; hits list the data's pages and open one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {

    @Test
    fun aSearchWithoutHitsShowsTheEmptyStateAndOneWithHitsListsThePagesThatHoldTheText() {
        val start = Start()
        start.signIn("Acme")
        start.perform("menu:search_action")
        assertEquals(SearchActivity::class.java, start.screen().javaClass)

        start.perform("type:Search=zebra")
        assertTrue("Search Confluence" in start.texts())

        start.perform("type:Search=engine")
        val texts = start.texts()
        // "Engineering home" by its title, "Architecture notes" by its body; not pages that hold neither
        assertTrue(texts.containsAll(listOf("Engineering home", "Architecture notes", "The engine computes tables of numbers.")))
        assertFalse("Release checklist" in texts)
        assertFalse("Search Confluence" in texts)

        start.perform("tap:Architecture notes")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue("Architecture notes" in start.texts())
        // the result shows its space's name; the page is not handed that name as its space key
        val request = start.screen().intent.getParcelableExtra<ViewPageRequest.IdBasedRequest>(VIEW_PAGE_REQUEST_KEY)!!
        assertTrue(request.spaceKey in listOf(null, "ENG"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
