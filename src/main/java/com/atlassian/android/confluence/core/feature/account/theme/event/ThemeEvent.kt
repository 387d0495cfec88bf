/*
 * Lists the events fed into DefaultThemeUpdater: user input such as button clicks and back or up
 * navigation, and the results of effect handlers.
 */
package com.atlassian.android.confluence.core.feature.account.theme.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme

sealed class ThemeEvent {
    object BackPressed : ThemeEvent()

    object UpPressed : ThemeEvent()

    data class LoadedTheme(
        val theme: Theme
    ) : ThemeEvent()

    /**
     * Produced by ChangeThemePrefsEffectHandler; oldTheme is the value held in prefs just before
     * the write and is sent to analytics with newTheme.
     */
    data class ChangedThemePrefs(
        val newTheme: Theme,
        val oldTheme: Theme
    ) : ThemeEvent()

    object LightThemeButtonClicked : ThemeEvent()

    object DarkThemeButtonClicked : ThemeEvent()

    object SystemThemeButtonClicked : ThemeEvent()

    sealed class Errors : ThemeEvent() {

        /**
         * The updater answers this with no state change and no effects.
         */
        data class HandledGlobally(val error: ErrorDetails) : Errors()
    }
}
