/*
 * Builds, for dependency injection, a function that takes a consumer of SettingsViewEffect values
 * and yields a Mobius loop factory over SettingsState, SettingsEvent and SettingsEffect. The
 * constructor and create only store the SettingsModule and nine providers, so nothing is resolved
 * until get is called. get then pulls one value from each provider and hands them to the static
 * provideSettingsLoop, which delegates to SettingsModule.provideSettingsLoop and refuses a null
 * result. The view-effect consumer is not supplied here; whoever applies the returned function
 * provides it later.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.FeedbackSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.LanguageChangedEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.NotificationSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.eventsource.ThemeSettingsEventSource;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the entry point the injector uses; the produced value is
 * a Function rather than a loop factory, so each caller that applies it binds its own view-effect
 * consumer.
 */
public final class SettingsModule_ProvideSettingsLoopFactory implements Factory<Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>>> {
  private final SettingsModule module;

  /**
   * Source of the Mobius Update that maps a state and an incoming event to the next state and any
   * effects.
   */
  private final Provider<Update<SettingsState, SettingsEvent, SettingsEffect>> settingsUpdaterProvider;

  /**
   * Resolves to a map from effect class to its handler; the map is fetched again on every get and
   * passed to the module as is.
   */
  private final Provider<Map<Class<? extends SettingsEffect>, EffectHandler<? extends SettingsEffect, SettingsEvent>>> effectHandlersProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  /**
   * The four event-source providers below are each resolved separately in get, in the order
   * feedback, notification, theme, language.
   */
  private final Provider<FeedbackSettingsEventSource> feedbackSettingsEventSourceProvider;

  private final Provider<NotificationSettingsEventSource> notificationSettingsEventSourceProvider;

  private final Provider<ThemeSettingsEventSource> themeSettingsEventSourceProvider;

  private final Provider<LanguageChangedEventSource> languageChangedEventSourceProvider;

  /**
   * The field name differs from its type; its value reaches the module as the deviceSettingsChange
   * argument.
   */
  private final Provider<DeviceNotificationSettingProvider> deviceSettingsChangeProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * Stores references only and queries no provider, so building this factory cannot fail because a
   * dependency is missing or throws.
   */
  public SettingsModule_ProvideSettingsLoopFactory(SettingsModule module,
      Provider<Update<SettingsState, SettingsEvent, SettingsEffect>> settingsUpdaterProvider,
      Provider<Map<Class<? extends SettingsEffect>, EffectHandler<? extends SettingsEffect, SettingsEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<FeedbackSettingsEventSource> feedbackSettingsEventSourceProvider,
      Provider<NotificationSettingsEventSource> notificationSettingsEventSourceProvider,
      Provider<ThemeSettingsEventSource> themeSettingsEventSourceProvider,
      Provider<LanguageChangedEventSource> languageChangedEventSourceProvider,
      Provider<DeviceNotificationSettingProvider> deviceSettingsChangeProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.module = module;
    this.settingsUpdaterProvider = settingsUpdaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.feedbackSettingsEventSourceProvider = feedbackSettingsEventSourceProvider;
    this.notificationSettingsEventSourceProvider = notificationSettingsEventSourceProvider;
    this.themeSettingsEventSourceProvider = themeSettingsEventSourceProvider;
    this.languageChangedEventSourceProvider = languageChangedEventSourceProvider;
    this.deviceSettingsChangeProvider = deviceSettingsChangeProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>> get(
      ) {
    // Java evaluates these arguments left to right, so the providers are queried from
    // settingsUpdaterProvider to experienceTrackerProvider; if one throws, the later ones are
    // never asked and no loop factory is built.
    return provideSettingsLoop(module, settingsUpdaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get(), feedbackSettingsEventSourceProvider.get(), notificationSettingsEventSourceProvider.get(), themeSettingsEventSourceProvider.get(), languageChangedEventSourceProvider.get(), deviceSettingsChangeProvider.get(), experienceTrackerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same arguments.
   */
  public static SettingsModule_ProvideSettingsLoopFactory create(SettingsModule module,
      Provider<Update<SettingsState, SettingsEvent, SettingsEffect>> settingsUpdaterProvider,
      Provider<Map<Class<? extends SettingsEffect>, EffectHandler<? extends SettingsEffect, SettingsEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<FeedbackSettingsEventSource> feedbackSettingsEventSourceProvider,
      Provider<NotificationSettingsEventSource> notificationSettingsEventSourceProvider,
      Provider<ThemeSettingsEventSource> themeSettingsEventSourceProvider,
      Provider<LanguageChangedEventSource> languageChangedEventSourceProvider,
      Provider<DeviceNotificationSettingProvider> deviceSettingsChangeProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new SettingsModule_ProvideSettingsLoopFactory(module, settingsUpdaterProvider, effectHandlersProvider, userTrackerProvider, feedbackSettingsEventSourceProvider, notificationSettingsEventSourceProvider, themeSettingsEventSourceProvider, languageChangedEventSourceProvider, deviceSettingsChangeProvider, experienceTrackerProvider);
  }

  /**
   * Usable without a factory instance when the module and the nine dependencies are already at
   * hand; it does no work of its own beyond delegating and the null check.
   */
  public static Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>> provideSettingsLoop(
      SettingsModule instance, Update<SettingsState, SettingsEvent, SettingsEffect> settingsUpdater,
      Map<Class<? extends SettingsEffect>, EffectHandler<? extends SettingsEffect, SettingsEvent>> effectHandlers,
      ConnieUserTracker userTracker,
      FeedbackSettingsEventSource feedbackSettingsEventSource,
      NotificationSettingsEventSource notificationSettingsEventSource,
      ThemeSettingsEventSource themeSettingsEventSource,
      LanguageChangedEventSource languageChangedEventSource,
      DeviceNotificationSettingProvider deviceSettingsChange, ExperienceTracker experienceTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands the injector a null function.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsLoop(settingsUpdater, effectHandlers, userTracker, feedbackSettingsEventSource, notificationSettingsEventSource, themeSettingsEventSource, languageChangedEventSource, deviceSettingsChange, experienceTracker));
  }
}
