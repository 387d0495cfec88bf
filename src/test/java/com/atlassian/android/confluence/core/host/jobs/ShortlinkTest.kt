package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchActivity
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
 * A shortlink of the site (manifest: ShortlinkDispatchActivity) is expanded by the site's redirect and opens its page;
 * one that names no page shows the app's error.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShortlinkTest {

    @Test
    fun aShortlinkOpensItsPage() {
        val start = Start()
        start.signIn("Acme")

        // a short id that names no page of the site: the site answers 404 and the app shows its error
        start.perform("open:https://acme.atlassian.net/l/c/zzzz")
        assertEquals(ShortlinkDispatchActivity::class.java, start.screen().javaClass)
        assertTrue("Something went wrong. Try again later." in start.texts())
        start.perform("back")

        // the short id is page 2002 in base 36
        start.perform("open:https://acme.atlassian.net/l/c/1jm")
        assertEquals(ViewPageActivity::class.java, start.screen().javaClass)
        assertTrue(start.texts().containsAll(listOf("Release checklist", "Ada Lovelace", "Engineering")))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
