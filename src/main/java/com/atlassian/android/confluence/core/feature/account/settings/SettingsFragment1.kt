package com.atlassian.android.confluence.core.feature.account.settings

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsAnalyticsEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState
import com.atlassian.android.confluence.mobius.InitParams
import com.spotify.mobius.First

// Starts the settings loop with the given model, tracking the screen and loading the initial state
internal val settingsFragmentInit: (SettingsState, InitParams) -> First<SettingsState, SettingsEffect> =
    { model, _ ->
        First.first(
            model,
            setOf<SettingsEffect>(
                SettingsAnalyticsEffect.ScreenShown(Screen.AccountScreen.name),
                SettingsEffect.LoadInitialState
            )
        )
    }
