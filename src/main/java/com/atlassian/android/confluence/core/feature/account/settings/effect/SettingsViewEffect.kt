/*
 * Adds the effects that act on the view: navigation, opening other screens, local authentication
 * and error snackbars. Each one subclasses SettingsEffect, so it can be emitted wherever a
 * settings effect is expected. Because the class is sealed, matching on it can be exhaustive.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import androidx.annotation.StringRes

sealed class SettingsViewEffect : SettingsEffect() {
    object NavigateUp : SettingsViewEffect()

    object NavigateBack : SettingsViewEffect()

    object ShowAboutScreen : SettingsViewEffect()

    object ShowConfluenceAppStoreListing : SettingsViewEffect()

    object ShowNotificationPreferenceScreen : SettingsViewEffect()

    object ShowThemeSettingsScreen : SettingsViewEffect()

    object ShowLanguageSettingsScreen : SettingsViewEffect()

    object ShowSiteSwitcher : SettingsViewEffect()

    object ShowDevTools : SettingsViewEffect()

    /** Shows the app switcher */
    object ShowAppSwitcher : SettingsViewEffect()

    data class AuthenticateWithLocalAuth(val localAuthEnabled: Boolean) : SettingsViewEffect()

    data class SnackbarError(@StringRes val message: Int) : SettingsViewEffect()
}
