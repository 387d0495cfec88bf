package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity
import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** A table of the page's body opens in ViewTableActivity, through the call that the body's script makes. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TablesMacrosTest {

    @Test
    fun aTableOfTheBodyOpensInFull() {
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:recents_action")
        start.perform("tap:Release checklist")
        // the table as the page's script hands it on (from the body that the stand-in served)
        val body = shadowOf(start.webViews().single()).lastLoadDataWithBaseURL.data
        val table = Regex("<table>.*?</table>").find(body)!!.value
        start.perform("js:ConnieTable.viewTable=$table")

        assertEquals(ViewTableActivity::class.java, start.screen().javaClass)
        val shown = shadowOf(start.webViews().single()).lastLoadDataWithBaseURL
        assertEquals("https://acme.atlassian.net/", shown.baseUrl)
        assertTrue(shown.data.contains("<td>Tag</td><td>Ada</td>"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
