/*
 * Builds the Mobius loop factory for the settings screen once a consumer for view effects is
 * known. apply wraps effect handling in layers, each given the previous one as its delegate: the
 * composite of per-effect handlers, then analytics, then experience tracking, then view-effect
 * dispatch to the consumer. That outermost layer is the handler handed to the loop. The loop also
 * gets five event sources, one of them adapted from the device notification-setting flow. Every
 * apply call builds a new handler chain and a new notification flow, so each factory is tied to
 * the consumer it was built with.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.FeedbackSettingsEventSource
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.LanguageChangedEventSource
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.NotificationSettingsEventSource
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.ThemeSettingsEventSource
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.atlassian.android.confluence.mobius.analytics.ExperienceEffectHandler
import com.atlassian.android.confluence.mobius.asEventSource
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

/**
 * effectHandlers maps an effect class to the handler for it and is passed unchanged to
 * CompositeEffectHandler.
 */
internal class SettingsLoopFactory(
    private val effectHandlers: Map<Class<out SettingsEffect>, EffectHandler<out SettingsEffect, SettingsEvent>>,
    private val userTracker: ConnieUserTracker,
    private val experienceTracker: ExperienceTracker,
    private val deviceSettingsChangeProvider: DeviceNotificationSettingProvider,
    private val settingsUpdater: Update<SettingsState, SettingsEvent, SettingsEffect>,
    private val feedbackSettingsEventSource: FeedbackSettingsEventSource,
    private val notificationSettingsEventSource: NotificationSettingsEventSource,
    private val themeSettingsEventSource: ThemeSettingsEventSource,
    private val languageChangedEventSource: LanguageChangedEventSource
) : Function<Consumer<SettingsViewEffect>,
    MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>> {

    override fun apply(consumer: Consumer<SettingsViewEffect>):
        MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect> {

        val compositeHandler = CompositeEffectHandler(effectHandlers)
        // The same userTracker fills all four logger roles, so operational, screen, track and UI
        // events all reach one tracker.
        val analyticsEffectHandler = AnalyticsEffectHandler(
            operationalEventLogger = userTracker,
            screenEventLogger = userTracker,
            trackEventLogger = userTracker,
            uiEventLogger = userTracker,
            delegateEffectHandler = compositeHandler
        )
        val experienceEffectHandler = ExperienceEffectHandler(
            experienceTracker = experienceTracker,
            delegateEffectHandler = analyticsEffectHandler
        )
        // This outermost layer is given the SettingsViewEffect class token alongside the consumer
        // typed for SettingsViewEffect, so changing one of them means changing the other.
        val viewEffectHandler =
            ViewEffectDispatchEffectHandler(consumer, SettingsViewEffect::class.java, experienceEffectHandler)

        // The provider's flow is wrapped so that each NotificationSettingState becomes a
        // DeviceNotificationSettingChangedExternally event, then turned into an event source typed
        // for SettingsEvent.
        val notificationSettingsFlow = SettingsNotificationFlow(
            deviceSettingsChangeProvider.notificationSettingFlow()
        ).asEventSource<SettingsEvent>()

        // settingsUpdater is the loop's update function and the view-effect layer is its effect
        // handler. The returned builder serves as the factory, so the starting state is supplied
        // later by whoever starts the loop.
        return Mobius.loop(settingsUpdater, viewEffectHandler)
            .eventSources(
                feedbackSettingsEventSource,
                notificationSettingsEventSource,
                themeSettingsEventSource,
                languageChangedEventSource,
                notificationSettingsFlow
            )
    }
}
