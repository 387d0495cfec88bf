package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Gives each page the macro view loads the site's authentication cookie, so the macro's own
 * requests are signed in.
 */
class MacroWebViewClient(
    private val loader: MacroViewLoader
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loader.setAuthenticationCookie()
        super.onPageStarted(view, url, favicon)
    }
}
