/*
 * Declares provider methods that expose the settings feature's pieces under the types other code
 * asks for. Most methods return their argument unchanged and only widen its type: fragments become
 * Fragment, keyed by their own class; the site-switch classes become their interfaces; and eight
 * effect handlers become EffectHandler, each tagged with a SettingsEffect subclass.
 * provideSettingsLoop gathers the updater, the handler map, the trackers and the event sources
 * into a SettingsLoopFactory. The last methods read the app version name and the dev-tools flag
 * from configuration objects and mark them with qualifier annotations.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.account.about.AboutFragment
import com.atlassian.android.confluence.core.feature.account.about.AttributionsFragment
import com.atlassian.android.confluence.core.feature.account.devtool.DevToolFragment
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider
import com.atlassian.android.confluence.core.feature.account.settings.SettingsFragment
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadInitialStateEffectHandler
import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadProfileAndSiteImageEffectHandler
import com.atlassian.android.confluence.core.feature.account.settings.effect.LogoutEffectHandler
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.ShowFeedbackScreenEffectHandler
import com.atlassian.android.confluence.core.feature.account.settings.effect.SwitchSiteEffectHandler
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateFabricRendererPreferenceEffectHandler
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateLocalAuthEffectHandler
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateShakeToFeedbackPreferenceEffectHandler
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.FeedbackSettingsEventSource
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.LanguageChangedEventSource
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.NotificationSettingsEventSource
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.ThemeSettingsEventSource
import com.atlassian.android.confluence.core.feature.account.settings.state.DefaultSettingsUpdater
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultConnieSiteSwitcher
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultSiteSwitchUiDelegate
import com.atlassian.android.confluence.core.feature.account.siteswitcher.SiteSwitchUiDelegate
import com.atlassian.android.confluence.mobius.EffectHandler
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

/**
 * Suppresses the checks for too many functions and long methods, since the class holds one method
 * per binding.
 */
@Suppress("TooManyFunctions", "LongMethod")
class SettingsModule {

    /**
     * The key and the argument are the same fragment class here, and the other fragment methods,
     * DevToolFragment included, follow the same pattern.
     */
    @FragmentKey(SettingsFragment::class)
    fun settingsFragment(impl: SettingsFragment): Fragment = impl

    @FragmentKey(AboutFragment::class)
    fun aboutFragment(impl: AboutFragment): Fragment = impl

    @FragmentKey(AttributionsFragment::class)
    fun attributionsFragment(impl: AttributionsFragment): Fragment = impl

    /**
     * Callers asking for ConnieSiteSwitcher get DefaultConnieSiteSwitcher; siteSwitchUiDelegate
     * does the same for SiteSwitchUiDelegate.
     */
    fun provideConnieSiteSwitcher(connieSiteSwitcher: DefaultConnieSiteSwitcher): ConnieSiteSwitcher = connieSiteSwitcher

    fun siteSwitchUiDelegate(impl: DefaultSiteSwitchUiDelegate): SiteSwitchUiDelegate = impl

    /**
     * Each effect-handler method pairs a SettingsEffect subclass in its key with the handler for
     * it. These keys are the same kind of value, Class<out SettingsEffect>, that keys the map
     * provideSettingsLoop receives, so adding an effect type means adding one such method with a
     * new key.
     */
    @SettingsEffectHandlerKey(SettingsEffect.SwitchSite::class)
    fun switchSiteEffectHandler(impl: SwitchSiteEffectHandler): EffectHandler<out SettingsEffect, SettingsEvent> = impl

    @SettingsEffectHandlerKey(SettingsEffect.PerformLogout::class)
    fun performLogoutEffectHandler(impl: LogoutEffectHandler): EffectHandler<out SettingsEffect, SettingsEvent> = impl

    @SettingsEffectHandlerKey(SettingsEffect.LoadProfileAndSiteImage::class)
    fun loadProfileAndSiteImageEffectHandler(impl: LoadProfileAndSiteImageEffectHandler): EffectHandler<out SettingsEffect, SettingsEvent> = impl

    @SettingsEffectHandlerKey(SettingsEffect.LoadInitialState::class)
    fun loadInitialStateEffectHandler(impl: LoadInitialStateEffectHandler): EffectHandler<out SettingsEffect, SettingsEvent> = impl

    @SettingsEffectHandlerKey(SettingsEffect.UpdateLocalAuthPreference::class)
    fun updateLocalAuthPrefEffectHandler(
        impl: UpdateLocalAuthEffectHandler
    ): EffectHandler<out SettingsEffect, SettingsEvent> = impl

    @SettingsEffectHandlerKey(SettingsEffect.UpdateFabricRendererPreference::class)
    fun updateFabricRendererPreferenceEffectHandler(
        impl: UpdateFabricRendererPreferenceEffectHandler
    ): EffectHandler<out SettingsEffect, SettingsEvent> = impl

    @SettingsEffectHandlerKey(SettingsEffect.UpdateShakeToFeedbackPreference::class)
    fun updateShakeToFeedbackPreferenceEffectHandler(
        impl: UpdateShakeToFeedbackPreferenceEffectHandler
    ): EffectHandler<out SettingsEffect, SettingsEvent> = impl

    @SettingsEffectHandlerKey(SettingsEffect.ShowFeedbackScreen::class)
    fun showFeedbackScreenEffectHandler(
        impl: ShowFeedbackScreenEffectHandler
    ): EffectHandler<out SettingsEffect, SettingsEvent> = impl

    /**
     * DefaultSettingsUpdater is exposed as the Update that provideSettingsLoop receives and hands
     * to the loop.
     */
    fun provideUpdater(impl: DefaultSettingsUpdater): Update<SettingsState, SettingsEvent, SettingsEffect> = impl

    /**
     * Returns a function, not a loop: a view-effect consumer must still be passed to apply before
     * a loop factory exists. The parameters here are in a different order from
     * SettingsLoopFactory's constructor, and the arguments below are passed by position in the
     * constructor's order, so reordering either list needs care.
     */
    fun provideSettingsLoop(
        settingsUpdater: Update<SettingsState, SettingsEvent, SettingsEffect>,
        effectHandlers: @JvmSuppressWildcards Map<Class<out SettingsEffect>, EffectHandler<out SettingsEffect, SettingsEvent>>,
        userTracker: ConnieUserTracker,
        feedbackSettingsEventSource: FeedbackSettingsEventSource,
        notificationSettingsEventSource: NotificationSettingsEventSource,
        themeSettingsEventSource: ThemeSettingsEventSource,
        languageChangedEventSource: LanguageChangedEventSource,
        deviceSettingsChangeProvider: DeviceNotificationSettingProvider,
        experienceTracker: ExperienceTracker
    ): Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>> =
        SettingsLoopFactory(
            effectHandlers,
            userTracker,
            experienceTracker,
            deviceSettingsChangeProvider,
            settingsUpdater,
            feedbackSettingsEventSource,
            notificationSettingsEventSource,
            themeSettingsEventSource,
            languageChangedEventSource
        )

    /**
     * The AppVersionName qualifier sets this String apart from other String values; it is read
     * straight from MobilekitConfiguration.appVersionName.
     */
    @AppVersionName
    fun provideAppVersion(mobilekitConfiguration: MobilekitConfiguration): String =
        mobilekitConfiguration.appVersionName

    /**
     * Follows the same pattern for a Boolean: the dev-tools switch comes from SiteConfig and is
     * tagged EnableDevTools.
     */
    @EnableDevTools
    fun provideEnableDevTools(siteConfig: SiteConfig): Boolean = siteConfig.enableDevTools

    @FragmentKey(DevToolFragment::class)
    fun devToolFragment(impl: DevToolFragment): Fragment = impl
}
