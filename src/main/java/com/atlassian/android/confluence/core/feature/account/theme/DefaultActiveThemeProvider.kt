/*
 * Reads the app theme from stored preferences and the system theme from the application's current
 * configuration, recomputing both on every property read.
 */
package com.atlassian.android.confluence.core.feature.account.theme

import android.app.Application
import android.content.res.Configuration
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme

class DefaultActiveThemeProvider(
    private val application: Application,
    private val appPrefs: AppPrefs
) : ActiveThemeProvider {

    override val appThemeValue: String
        get() = Theme.getTheme(appPrefs.theme).themeName

    override val systemThemeValue: String
        get() = application.resources.run {
            // Masking uiMode keeps only the night-mode bits. Any other masked value yields
            // "unknown" followed by that number.
            when (val uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> "light"
                Configuration.UI_MODE_NIGHT_YES -> "dark"
                Configuration.UI_MODE_NIGHT_UNDEFINED -> "undefined"
                else -> "unknown $uiMode"
            }
        }
}
