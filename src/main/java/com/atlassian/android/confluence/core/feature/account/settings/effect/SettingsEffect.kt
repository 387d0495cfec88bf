/*
 * Lists every side-effect request the settings screen can make. Actions that need no input are
 * singleton objects. Actions that need input are data classes carrying the value the handler must
 * apply.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection

/**
 * Events that trigger an effect for the Confluence Settings Screen Mobius Loop
 */
sealed class SettingsEffect {
    object LoadInitialState : SettingsEffect()

    object PerformLogout : SettingsEffect()

    object ShowFeedbackScreen : SettingsEffect()

    data class UpdateFabricRendererPreference(val enabled: Boolean) : SettingsEffect()

    data class UpdateShakeToFeedbackPreference(val enabled: Boolean) : SettingsEffect()

    data class UpdateLocalAuthPreference(val enabled: Boolean) : SettingsEffect()

    /**
     * profileIconUrl may be null, but siteUrl must always be supplied.
     */
    data class LoadProfileAndSiteImage(val profileIconUrl: String?, val siteUrl: String) : SettingsEffect()

    data class SwitchSite(val siteSelection: AuthSiteSelection) : SettingsEffect()
}
