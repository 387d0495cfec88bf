/*
 * Mobius init function for the settings screen: it returns the incoming model unchanged, together
 * with the startup effects.
 */
package com.atlassian.android.confluence.core.feature.account.settings

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsAnalyticsEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState
import com.atlassian.android.confluence.mobius.InitParams
import com.spotify.mobius.First

/**
 * Instantiates a Settings model and triggers two effects to be performed:
 *  - [SettingsAnalyticsEffect.ScreenShown]
 *  - [SettingsEffect.LoadInitialState]
 */
internal object SettingsInit : (SettingsState, InitParams) -> First<SettingsState, SettingsEffect> {

    /**
     * The params argument is unused, so the result depends only on the model.
     */
    override fun invoke(model: SettingsState, params: InitParams): First<SettingsState, SettingsEffect> {
        // The screen-shown analytics effect is tagged with the account screen's name.
        return First.first(
            model,
            setOf(
                SettingsAnalyticsEffect.ScreenShown(Screen.AccountScreen.name),
                SettingsEffect.LoadInitialState
            )
        )
    }
}
