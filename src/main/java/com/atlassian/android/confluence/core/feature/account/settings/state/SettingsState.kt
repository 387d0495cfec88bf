/*
 * Settings state is one of three cases: Init, Loading or Loaded. Only Loaded carries data: a state
 * for each settings section, plus the app version string and a dev-tools visibility flag.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.PushNotificationState

sealed class SettingsState {
    object Init : SettingsState()
    object Loading : SettingsState()
    /**
     * As a data class, two Loaded values with equal fields compare equal.
     */
    data class Loaded(
        val settingsProfileTuple: SettingsProfileTuple,
        val settingsSiteTuple: SettingsSiteTuple,
        val themeState: ThemeState,
        val languageState: LanguageState,
        val pushNotificationState: PushNotificationState,
        val fabricRendererState: ToggleState,
        val shakeToFeedbackState: ToggleState,
        val localAuthState: LocalAuthToggleState,
        val appVersion: String,
        val devToolsVisible: Boolean
    ) : SettingsState()
}
