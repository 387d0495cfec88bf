package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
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

/**
 * Site links (resolved by the manifest) open their page: a link naming no page first, then the three link forms of a
 * page, a space link (its home page), and a link of the user's other site, which asks first while a draft is unpublished.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest {

    @Test
    fun aSiteLinkOpensItsPage() {
        val start = Start()
        start.signIn("Acme")

        start.perform("open:https://acme.atlassian.net/wiki/spaces/ENG/pages/9999/Nothing")
        assertTrue(start.texts().contains("Content not found"))
        start.perform("back")

        start.perform("open:https://acme.atlassian.net/wiki/spaces/ENG/pages/2002/Release+checklist")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue(start.texts().containsAll(listOf("Release checklist", "Ada Lovelace", "Engineering")))
        start.perform("back")

        start.perform("open:https://acme.atlassian.net/wiki/pages/viewpage.action?pageId=2002")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue(start.texts().contains("Release checklist"))
        start.perform("back")

        // a tiny link (/wiki/x/, the page id's bytes in base64) opens its page
        start.perform("open:https://acme.atlassian.net/wiki/x/0gc")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue(start.texts().contains("Release checklist"))
        start.perform("back")

        // a space link opens the space's home page
        start.perform("open:https://acme.atlassian.net/wiki/spaces/ENG/overview")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue(start.texts().containsAll(listOf("Engineering home", "Engineering")))
        start.perform("back")

        // with an unpublished draft, a link of the other site asks first; cancelled, the editor stays
        start.perform("tap:home_fab")
        start.perform("type:title_et=Half done")
        val globex = "open:https://globex.atlassian.net/wiki/spaces/OPS/pages/2101/Operations+runbook"
        start.perform(globex)
        assertTrue("This link belongs to a different site. You are logged in to acme.atlassian.net." in start.texts())
        start.perform("tap:Cancel")
        assertEquals(EditorActivity::class.java, start.screen().javaClass)
        start.perform(globex)
        start.perform("tap:Switch site")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue(start.texts().containsAll(listOf("Operations runbook", "Grace Hopper", "Operations")))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
