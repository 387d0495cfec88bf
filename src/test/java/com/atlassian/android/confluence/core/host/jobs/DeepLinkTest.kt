package com.atlassian.android.confluence.core.host.jobs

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

/** Site links (resolved by the manifest) open their page: a link naming no page first, then both link forms. */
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
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
