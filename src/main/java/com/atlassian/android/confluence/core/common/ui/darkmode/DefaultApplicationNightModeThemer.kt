/*
 * Reads the stored theme string from AppPrefs and turns it into an AppCompat default night mode,
 * which is then set inside runOnMainThread. A missing preference is treated as the system theme,
 * and any string it does not recognise falls back to light.
 */
package com.atlassian.android.confluence.core.common.ui.darkmode

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.mobilekit.androidextensions.runOnMainThread

class DefaultApplicationNightModeThemer(
    private val appPrefs: AppPrefs
) : ApplicationNightModeThemer {

    /**
     * Option.fromNullable splits the nullable preference into None, which is handled as the system
     * theme, and Some, whose value goes to applyTheme.
     */
    override fun setApplicationNightMode() = when (val theme = Option.fromNullable(appPrefs.theme)) {
        is None -> handleEmptyThemePref()
        is Some -> applyTheme(theme.t)
    }

    private fun handleEmptyThemePref() {
        // If settings have yet to be updated, no theme preference will be found, so default to system theme
        applyTheme(THEME_SYSTEM)
    }

    private fun applyTheme(theme: String) {
        // Example: a stored value of "dark" maps to MODE_NIGHT_YES, while an unknown value such as
        // "sepia" takes the else branch and gets MODE_NIGHT_NO, the same as "light".
        when (theme) {
            THEME_SYSTEM -> setNightMode(getSystemThemeMode())
            THEME_DARK -> setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            THEME_LIGHT -> setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }.exhaustive()
    }

    /**
     * From Android 10 (API 29) there is a platform dark setting to follow; below that, AppCompat's
     * battery-saver based mode is used instead.
     */
    private fun getSystemThemeMode(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY

    /**
     * Also callable from outside the class; AppCompatDelegate.setDefaultNightMode changes the mode
     * for every activity in the process.
     */
    fun setNightMode(@AppCompatDelegate.NightMode appCompatDelegateMode: Int) = runOnMainThread {
        AppCompatDelegate.setDefaultNightMode(appCompatDelegateMode)
    }
}
