/*
 * Contract for applying dark mode to a WebView and for reacting once a page finishes loading.
 */
package com.atlassian.android.confluence.core.common.ui.webview.darkmode

import android.webkit.WebView

interface WebViewDarkModeThemer {
    fun initDarkMode(webView: WebView)
    fun onPageLoadComplete(webView: WebView)
}
