/*
 * Declares the closed set of events for account settings as a sealed hierarchy, so a Kotlin `when`
 * over SettingsEvent can be checked for exhaustiveness without an else branch. Singleton objects
 * stand for events that carry no data, while data classes carry the values their event reports and
 * compare by those fields. The nested Errors hierarchy is itself a SettingsEvent, so error cases
 * travel the same path as every other event.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState.SupportedLanguage
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingState
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherResult

sealed class SettingsEvent {

    /**
     * Bundles the loaded state with both icon URLs and the local-auth flag in one event;
     * profileIconUrl may be null, but siteIconUrl may not.
     */
    data class InitialSettingStateAvailable(
        val settingsState: SettingsState.Loaded,
        val profileIconUrl: String?,
        val siteIconUrl: String,
        val shouldDisableLocalAuth: Boolean
    ) : SettingsEvent()

    data class ProfileAndSiteImageAvailable(
        val profileIcon: Icon,
        val siteIcon: Icon
    ) : SettingsEvent()

    object AboutClicked : SettingsEvent()
    object SendFeedbackClicked : SettingsEvent()
    object LogoutClicked : SettingsEvent()
    object RateUsClicked : SettingsEvent()

    object MoreAtlassianAppsClicked : SettingsEvent()

    object CurrentSiteClicked : SettingsEvent()

    object CurrentThemeClicked : SettingsEvent()
    object CurrentLanguageClicked : SettingsEvent()
    object CurrentPushNotificationPreferenceClicked : SettingsEvent()
    object DevToolsClicked : SettingsEvent()

    /**
     * Each toggle event carries only a Boolean, so two clicks with the same value are equal as
     * data class instances.
     */
    data class FabricRendererToggleClicked(val enabled: Boolean) : SettingsEvent()
    data class ShakeToFeedbackToggleClicked(val enabled: Boolean) : SettingsEvent()
    data class AutoLockToggleClicked(val enabled: Boolean) : SettingsEvent()

    data class ShakeToFeedbackSettingsChangedExternally(val enabled: Boolean) : SettingsEvent()

    /**
     * The group is a plain Int with no range checked here; ThemeChangedExternally takes its theme
     * the same way.
     */
    data class PushNotificationPreferenceChangedExternally(val group: Int) : SettingsEvent()

    data class DeviceNotificationSettingChangedExternally(val state: NotificationSettingState) : SettingsEvent()

    data class ThemeChangedExternally(val theme: Int) : SettingsEvent()

    data class LanguageChangedExternally(val language: SupportedLanguage) : SettingsEvent()

    data class SiteSwitcherResultAvailable(val siteSwitcherResult: SiteSwitcherResult) :
        SettingsEvent()

    /**
     * Signifies success of local auth authentication
     *
     * @param wasEnablingLocalAuth Whether or not local auth was being turned on.
     */
    data class LocalAuthAuthenticationSucceeded(val wasEnablingLocalAuth: Boolean) : SettingsEvent()

    /**
     * Signifies failure of local auth authentication
     *
     * @param wasEnablingLocalAuth Whether or not local auth was being turned on.
     */
    data class LocalAuthAuthenticationFailed(val wasEnablingLocalAuth: Boolean) : SettingsEvent()

    /**
     * Carries the same wasEnablingLocalAuth flag as the succeeded and failed events above, so all
     * three outcomes record which direction was attempted.
     */
    data class FailedToStartLocalAuthAuthentication(val wasEnablingLocalAuth: Boolean) :
        SettingsEvent()

    object BackPressed : SettingsEvent()
    object UpPressed : SettingsEvent()
    object LogoutExecuted : SettingsEvent()

    object FeedbackScreenShown : SettingsEvent()

    object AboutScreenShown : SettingsEvent()
    data class ShakeToFeedbackPreferenceUpdated(val enabled: Boolean) : SettingsEvent()

    data class LocalAuthPrefUpdated(val enabled: Boolean) : SettingsEvent()

    object SiteSwitched : SettingsEvent()
    object SwitchSiteIgnored : SettingsEvent()
    object SiteSwitchingFailed : SettingsEvent()
    object SiteSwitcherShown : SettingsEvent()
    data class FabricRendererPreferenceUpdated(val enabled: Boolean) : SettingsEvent()

    /**
     * Unknown compares by its Throwable, and Throwable does not override equals, so two Unknown
     * events are equal only when they wrap the same instance.
     */
    sealed class Errors : SettingsEvent() {
        object HandledGlobally : Errors()
        data class Unknown(val error: Throwable) : Errors()
    }
}
