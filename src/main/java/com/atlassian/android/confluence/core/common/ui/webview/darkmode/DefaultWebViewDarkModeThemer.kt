package com.atlassian.android.confluence.core.common.ui.webview.darkmode

import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.runOnUiThread

open class DefaultWebViewDarkModeThemer(private val initialAppPrefs: AppPrefs? = null) : WebViewDarkModeThemer {

    open val appPrefs: AppPrefs
        get() = requireNotNull(initialAppPrefs)

    /**
     * Initialize Dark Mode, making it either always on/off or auto-reactive to system settings
     */
    override fun initDarkMode(webView: WebView) {
        // Below Q nothing is set, and the WebView keeps its default dark behaviour.
        if (!isBuildVersionAtLeastAndroidQ) return

        // WebView settings must be changed on the UI thread.
        runOnUiThread { enableDarkMode(webView) }
    }

    open fun enableDarkMode(webView: WebView) {
        // Theme values other than these three leave the WebView settings untouched.
        when (Theme.getTheme(appPrefs.theme)) {
            Theme.LIGHT -> forceDarkModeOff(webView)
            Theme.DARK -> forceDarkModeOn(webView)
            Theme.SYSTEM -> forceDarkModeBasedOnSystemTheme(webView)
            else -> return
        }
    }

    /**
     * Prevent the WebView from forcing dark theme and replacing its original theme
     */
    fun forceDarkModeOff(webView: WebView) {
        // setForceDark is only called when the feature is reported as supported, so on other
        // WebView builds this is a no-op.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }

    /**
     * Force WebView to apply dark theme and replace the original one
     */
    fun forceDarkModeOn(webView: WebView) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }

    /**
     * Lets the page's own dark theme win over the WebView's automatic darkening.
     */
    fun forceDarkModeOnUsingStrategy(webView: WebView) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(
                webView.settings,
                WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
            )
        }
    }

    /**
     * Force WebView to apply dark theme based on system's theme settings
     */
    private fun forceDarkModeBasedOnSystemTheme(webView: WebView) {
        // The system theme is read once, when dark mode is set up. A later system change is not
        // picked up until initDarkMode runs again.
        if (webView.isSystemDarkThemeTurnedOn()) {
            forceDarkModeOn(webView)
        } else {
            forceDarkModeOff(webView)
        }
    }

    /**
     * @return true if system's theme is dark theme.
     */
    private fun WebView.isSystemDarkThemeTurnedOn(): Boolean {
        // Only the night bits of uiMode are kept. UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both count as not dark, so force dark is turned off.
        val currentNightMode = getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * This only logs. It reads the settings back after load to show which dark mode values took
     * effect.
     */
    override fun onPageLoadComplete(webView: WebView) {
        logForceDarkStrategyValue(webView)
        logForceDarkValue(webView)
    }

    /**
     * An aid for logging the "Force Dark strategy" behavior:
     * - [WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING] - Prefer web theme to be applied if available, otherwise use user agent dark theme on.
     * - [WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY] - Use user agent dark theme on, instead of web theme.
     * - [WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY] - Use web theme instead of user agent dark theme.
     */
    private fun logForceDarkStrategyValue(webView: WebView) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            val forceDarkStrategyValue = WebSettingsCompat.getForceDarkStrategy(webView.getSettings())
            val forceDarkStrategyMessage = when (forceDarkStrategyValue) {
                WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY -> "User Agent darkening only"
                WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY -> "Web Theme darkening only"
                WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING -> "Prefer Web Theme darkening over User Agent darkening"
                else -> "Unknown. Could not get force dark strategy value."
            }

            Sawyer.unsafe.i(TAG, "Force Dark Strategy: $forceDarkStrategyMessage")
        } else {
            Sawyer.unsafe.i(TAG, "Force Dark Strategy is not supported on this WebView. WebView will turn on Dark Mode only if its parent view does.")
        }
    }

    private fun logForceDarkValue(webView: WebView) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            val forceDarkValue = WebSettingsCompat.getForceDark(webView.getSettings())
            val forceDarkMessage = when (forceDarkValue) {
                WebSettingsCompat.FORCE_DARK_OFF -> "OFF"
                WebSettingsCompat.FORCE_DARK_AUTO -> "AUTO"
                WebSettingsCompat.FORCE_DARK_ON -> "ON"
                else -> "Unknown. Could not get force dark value."
            }

            Sawyer.unsafe.i(TAG, "Force Dark: $forceDarkMessage")
        } else {
            Sawyer.unsafe.i(TAG, "Forcing dark mode is not supported on this WebView. WebView will turn on Dark Mode only if its parent view does.")
        }
    }

    /**
     * Setting themes using ForceDark is only supported on Android Q and newer.
     */
    val isBuildVersionAtLeastAndroidQ: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
