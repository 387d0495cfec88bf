package com.atlassian.android.confluence.core.common.ui.webview.darkmode

import android.content.res.Configuration
import android.webkit.WebView

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme

/**
 * a [WebViewDarkModeThemer] meant for the Hybrid Editor.
 *
 * Turns the webview dark mode on or off according to the app's theme setting. When the setting is
 * [Theme.SYSTEM], the OS night mode decides.
 */
class HybridEditorDarkModeThemer(
    override val appPrefs: AppPrefs
) : DefaultWebViewDarkModeThemer() {

    override fun enableDarkMode(webView: WebView) {
        // Any theme other than LIGHT, DARK or SYSTEM leaves the WebView's force-dark setting as it
        // was.
        when (Theme.getTheme(appPrefs.theme)) {
            Theme.LIGHT -> forceDarkModeOff(webView)
            Theme.DARK -> forceDarkModeOn(webView)
            Theme.SYSTEM -> forceDarkModeBasedOnSystemTheme(webView)
            else -> {
            }
        }
    }

    fun forceDarkModeBasedOnSystemTheme(webView: WebView) {
        if (webView.isSystemDarkThemeTurnedOn()) {
            forceDarkModeOn(webView)
        } else {
            forceDarkModeOff(webView)
        }
    }

    private fun WebView.isSystemDarkThemeTurnedOn(): Boolean {
        // uiMode packs several fields into one int, so masking keeps only the night bits before
        // comparing. UI_MODE_NIGHT_UNDEFINED counts as not dark.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }
}
