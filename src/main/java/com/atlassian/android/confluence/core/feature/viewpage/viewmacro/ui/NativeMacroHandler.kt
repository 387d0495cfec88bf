package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer

private const val MACRO_SHOWN_EVENT_DISPATCH_DELAY_MILLIS = 300L

private const val NATIVE_MACRO_HANDLER = "nativeMacroHandler"

/**
 * Use this class to connect JS side events to ViewMacroListener methods. Code runs on js thread,
 * so listener calls are posted to [handler].
 */
class NativeMacroHandler(
    private val js: MacroViewJS,
    private val listener: ViewMacroListener,
    private val handler: Handler,
    private val webViewDarkModeThemer: WebViewDarkModeThemer
) {

    /**
     * the webView to execute javascript within
     */
    private var webview: WebView? = null

    /**
     * add the handler to the webview JS context and initialize dark mode specific javascript
     * When the handler object is added to the webview js context, it's available as global variable
     * named [NATIVE_MACRO_HANDLER]
     */
    fun attachTo(webview: WebView) {
        this.webview = webview
        // Page scripts see this object as the global nativeMacroHandler and can call only its
        // @JavascriptInterface methods.
        webview.addJavascriptInterface(this, NATIVE_MACRO_HANDLER)
        webViewDarkModeThemer.initDarkMode(webview)
    }

    @JavascriptInterface
    fun onMacroLoadComplete(macroId: String, isSuccessful: Boolean) {
        // Called on the JS thread, so the listener call is posted to handler, while the dark mode
        // update runs here directly.
        handler.post { listener.onMacroLoadComplete(macroId, isSuccessful) }
        // Skipped if attachTo has not run yet.
        webview?.let { webViewDarkModeThemer.onPageLoadComplete(it) }
    }

    @JavascriptInterface
    fun onShowMacroComplete(macroId: String) {
        // The listener hears about the shown macro 300 ms after the page reports it.
        handler.postDelayed({ listener.onShowMacroComplete(macroId) }, MACRO_SHOWN_EVENT_DISPATCH_DELAY_MILLIS)
    }

    @JavascriptInterface
    fun onMacroAbsoluteLinkTap(url: String) {
        // The shown macro id is read at tap time on the JS thread, not when the posted call runs.
        handler.post { listener.onViewMacroAbsoluteLinkClicked(js.shownMacroId, url) }
    }

    @JavascriptInterface
    fun onMacroAnchorLinkTap(anchor: String) {
        handler.post { listener.onViewMacroAnchorLinkClicked(js.shownMacroId, anchor) }
    }
}
