/*
 * Analytics effects of the theme settings screen. Each is a ThemeEffect so the loop can emit it,
 * and each implements ScreenEffect, TrackEffect or UiEffect to carry its event.
 */
package com.atlassian.android.confluence.core.feature.account.theme.effect

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect
import com.atlassian.android.confluence.mobius.analytics.selectedOptionUiEvent
import com.atlassian.android.confluence.mobius.analytics.updatedOptionTrackEvent

sealed class ThemeAnalyticsEffect : ThemeEffect() {


    /* Screen events */


    object ThemeSettingsScreenShown : ThemeAnalyticsEffect(), ScreenEffect {
        /**
         * This screen effect carries no data, so a single object is enough.
         */
        override val screenEvent: ScreenEvent = Screen.ThemeSettingsScreen
    }


    /* Track events */


    data class UpdatedThemeSettingsTrackEvent(
        private val newTheme: Theme,
        private val oldTheme: Theme
    ) : ThemeAnalyticsEffect(), TrackEffect {

        override val screenEvent: Screen.ThemeSettingsScreen = Screen.ThemeSettingsScreen
        /**
         * The new theme name is passed before the old one, so swapping the constructor arguments
         * would reverse what is recorded.
         */
        override val trackEvent: TrackEvent = updatedOptionTrackEvent(
            "themeSettings",
            newTheme.themeName,
            oldTheme.themeName
        )
        override val logType = LogType.Object
    }


    /* Ui events */


    data class SelectedThemeSettingsUiEvent(
        private val theme: Theme
    ) : ThemeAnalyticsEffect(), UiEffect {

        /**
         * The theme stays private but still counts in data-class equality, so two selections of
         * one theme are equal.
         */
        override val screenEvent: Screen.ThemeSettingsScreen = Screen.ThemeSettingsScreen
        /**
         * Uses the same "themeSettings" option name as the track event, together with the selected
         * theme's name.
         */
        override val uiEvent: UiEvent = selectedOptionUiEvent("themeSettings", theme.themeName)
        override val logType = LogType.Object
    }
}
