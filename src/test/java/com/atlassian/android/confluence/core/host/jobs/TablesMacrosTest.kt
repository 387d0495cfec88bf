package com.atlassian.android.confluence.core.host.jobs

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment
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
    fun aTableOfTheBodyOpensInFullAndAMacroInItsView() {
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

        // a macro that the mobile body links to: the link's tap opens it in ViewMacroFragment, signed in to the site
        start.perform("back")
        val macro = Regex("href=\"([^\"]*macroName=[^\"]*)\"").find(body)!!.groupValues[1].replace("&amp;", "&")
        start.perform("link:$macro")
        val fragment = (start.screen() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ViewMacroFragment>().single()
        val web = fragment.requireView().findViewById<WebView>(R.id.webview)
        // the macro's page loaded past the loader's threshold (its address starts with the link), so the app injected
        // its macro script (viewmacro/viewmacro.js) and then let the page hand link taps back
        assertEquals("javascript:allowNativeToOverrideUrlLoading()", shadowOf(web).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie("https://acme.atlassian.net/")!!.contains("cloud.access.session.token="))

        // with the new page renderer, the renderer's page asks for a legacy macro's content (a promise): the app
        // renders it at the site (MacroContentRendererQuery) and resolves the promise with the HTML
        start.perform("back")
        start.perform("tap:Account")
        start.perform("tap:New page renderer")
        start.perform("back")
        start.perform("tap:recents_action")
        start.perform("tap:Release checklist")
        val adf = "{\\\"type\\\":\\\"extension\\\",\\\"content\\\":[{\\\"type\\\":\\\"text\\\",\\\"text\\\":\\\"Q1: tag the build\\\"}]}"
        start.perform("js:promiseBridge.submitPromise=customLegacyMacro,,macro-1,,{\"contentId\":2002,\"adf\":\"$adf\"}")
        val renderer = start.webViews().single { shadowOf(it).getJavascriptInterface("promiseBridge") != null }
        val answer = shadowOf(renderer).lastEvaluatedJavascript
        assertTrue(answer, answer.startsWith("rendererBridge.onPromiseResolved(\"macro-1\"") && answer.contains("Q1: tag the build"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
