/*
 * Reads the stored theme name from app preferences and turns it into a LoadedTheme event, which
 * the updater uses to set state and apply the theme.
 */
package com.atlassian.android.confluence.core.feature.account.theme.effecthandler

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme
import com.atlassian.android.confluence.mobius.EffectHandler

class LoadThemeFromPrefsEffectHandler(
    private val appPrefs: AppPrefs
) : EffectHandler<ThemeEffect.LoadThemeFromPrefs, ThemeEvent> {
    override suspend fun handle(effect: ThemeEffect.LoadThemeFromPrefs): ThemeEvent {
        // For example, a stored "dark" becomes Theme.DARK, while a null or unmatched name becomes
        // SYSTEM.
        val theme = Theme.getTheme(appPrefs.theme)
        return ThemeEvent.LoadedTheme(theme)
    }
}
