/*
 * Applies dark mode to the page renderer webview by passing every request straight to the
 * inherited strategy-based method.
 */
package com.atlassian.android.confluence.core.common.ui.webview.darkmode

import android.webkit.WebView

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs

class ViewPageRendererDarkModeThemer(override val appPrefs: AppPrefs) : DefaultWebViewDarkModeThemer() {

    override fun enableDarkMode(webView: WebView) = forceDarkModeOnUsingStrategy(webView)
}
