/*
 * Builds the starting state and effects for the theme screen's Mobius loop, turning Init into
 * LoadingTheme with two startup effects.
 */
package com.atlassian.android.confluence.core.feature.account.theme

import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeAnalyticsEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState
import com.atlassian.android.confluence.mobius.InitParams
import com.spotify.mobius.First
import com.spotify.mobius.First.first

internal object ThemeInitFunction : (ThemeState, InitParams) -> First<ThemeState, ThemeEffect> {
    /**
     * A model already past Init keeps its state and starts no effects, so the prefs load and the
     * screen-shown event fire only from Init.
     */
    override fun invoke(model: ThemeState, params: InitParams): First<ThemeState, ThemeEffect> = when (model) {
        is ThemeState.Init -> first(
            ThemeState.LoadingTheme,
            setOf(
                ThemeAnalyticsEffect.ThemeSettingsScreenShown,
                ThemeEffect.LoadThemeFromPrefs
            )
        )
        else -> first(model)
    }
}
