/*
 * Forwards every WebView load-progress update, with the current page URL or null when there is no
 * view, to the MacroViewLoader.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.webkit.WebChromeClient
import android.webkit.WebView

class MacroWebChromeClient(
    private val loader: MacroViewLoader
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        loader.onPageLoadProgressThreshold(view?.url, newProgress)
    }
}
