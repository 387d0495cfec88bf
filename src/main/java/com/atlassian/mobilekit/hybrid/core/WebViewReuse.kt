@file:JvmName("WebViewReuse")

package com.atlassian.mobilekit.hybrid.core

import android.content.Context
import android.webkit.WebView

/**
 * Why web views must not be kept and reused across screens.
 */
enum class WebViewReuseWorkaroundMode {
    /**
     * No system WebView package is installed or enabled, so a kept web view cannot be trusted to
     * render again.
     */
    NO_WEBVIEW_PACKAGE
}

/**
 * Null while web views can be reused; otherwise the reason reuse is turned off.
 */
fun Context.webViewReuseWorkaroundMode(): WebViewReuseWorkaroundMode? {
    val webViewPackage = try {
        WebView.getCurrentWebViewPackage()
    } catch (e: RuntimeException) {
        null
    }
    return if (webViewPackage == null) WebViewReuseWorkaroundMode.NO_WEBVIEW_PACKAGE else null
}
