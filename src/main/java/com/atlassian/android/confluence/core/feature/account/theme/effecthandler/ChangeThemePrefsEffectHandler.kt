/*
 * Saves a user-chosen theme to app preferences and returns an event carrying both the chosen theme
 * and the theme stored before it.
 */
package com.atlassian.android.confluence.core.feature.account.theme.effecthandler

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme
import com.atlassian.android.confluence.mobius.EffectHandler

class ChangeThemePrefsEffectHandler(
    private val appPrefs: AppPrefs
) : EffectHandler<ThemeEffect.ChangeThemePrefs, ThemeEvent> {
    /**
     * The event's constructor arguments are evaluated before apply runs saveTheme, so oldTheme is
     * read from prefs before the write; saving first would make oldTheme always equal newTheme.
     */
    override suspend fun handle(effect: ThemeEffect.ChangeThemePrefs): ThemeEvent =
        ThemeEvent.ChangedThemePrefs(effect.theme, Theme.getTheme(appPrefs.theme)).apply { saveTheme(effect.theme) }

    private fun saveTheme(theme: Theme) {
        appPrefs.theme = theme.themeName
    }
}
