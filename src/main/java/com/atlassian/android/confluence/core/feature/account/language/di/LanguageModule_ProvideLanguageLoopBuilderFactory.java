/*
 * Produces the language screen's loop builder by delegating to LanguageModule's
 * provideLanguageLoopBuilder. The builder is a function from a LanguageViewEffect consumer to a
 * Mobius loop factory. Four inputs feed it: the update function over LanguageState, LanguageEvent
 * and LanguageEffect, a map from effect classes to effect handlers, a user tracker, and an event
 * source for language changes. get() resolves all four providers on each call and passes them,
 * with the held module instance, to the module method. The result is checked for null before it is
 * returned, and how the inputs are combined is decided entirely inside the module method.
 */
package com.atlassian.android.confluence.core.feature.account.language.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect;
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect;
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent;
import com.atlassian.android.confluence.core.feature.account.language.eventsource.LanguageChangedEventSource;
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class LanguageModule_ProvideLanguageLoopBuilderFactory implements Factory<Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>>> {
  private final LanguageModule module;

  /**
   * Supplies the update function. It has the same type that
   * LanguageModule_ProvideLanguageUpdaterFactory returns, so that factory can back this provider.
   */
  private final Provider<Update<LanguageState, LanguageEvent, LanguageEffect>> languageUpdaterProvider;

  /**
   * Keyed by effect class, each value is a handler of the same type that
   * LanguageModule_ProvideLoadLanguageEffectHandlerFactory returns. Because this is a Map, it
   * holds at most one handler per effect class.
   */
  private final Provider<Map<Class<? extends LanguageEffect>, EffectHandler<? extends LanguageEffect, LanguageEvent>>> languageEffectHandlerMultimapProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<LanguageChangedEventSource> languageChangedEventSourceProvider;

  public LanguageModule_ProvideLanguageLoopBuilderFactory(LanguageModule module,
      Provider<Update<LanguageState, LanguageEvent, LanguageEffect>> languageUpdaterProvider,
      Provider<Map<Class<? extends LanguageEffect>, EffectHandler<? extends LanguageEffect, LanguageEvent>>> languageEffectHandlerMultimapProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<LanguageChangedEventSource> languageChangedEventSourceProvider) {
    this.module = module;
    this.languageUpdaterProvider = languageUpdaterProvider;
    this.languageEffectHandlerMultimapProvider = languageEffectHandlerMultimapProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.languageChangedEventSourceProvider = languageChangedEventSourceProvider;
  }

  @Override
  public Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>> get() {
    // Argument order must match provideLanguageLoopBuilder's parameters. Since the four types all
    // differ, a mismatch fails to compile rather than passing a wrong value.
    return provideLanguageLoopBuilder(module, languageUpdaterProvider.get(), languageEffectHandlerMultimapProvider.get(), userTrackerProvider.get(), languageChangedEventSourceProvider.get());
  }

  public static LanguageModule_ProvideLanguageLoopBuilderFactory create(LanguageModule module,
      Provider<Update<LanguageState, LanguageEvent, LanguageEffect>> languageUpdaterProvider,
      Provider<Map<Class<? extends LanguageEffect>, EffectHandler<? extends LanguageEffect, LanguageEvent>>> languageEffectHandlerMultimapProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<LanguageChangedEventSource> languageChangedEventSourceProvider) {
    return new LanguageModule_ProvideLanguageLoopBuilderFactory(module, languageUpdaterProvider, languageEffectHandlerMultimapProvider, userTrackerProvider, languageChangedEventSourceProvider);
  }

  public static Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>> provideLanguageLoopBuilder(
      LanguageModule instance,
      Update<LanguageState, LanguageEvent, LanguageEffect> languageUpdater,
      Map<Class<? extends LanguageEffect>, EffectHandler<? extends LanguageEffect, LanguageEvent>> languageEffectHandlerMultimap,
      ConnieUserTracker userTracker, LanguageChangedEventSource languageChangedEventSource) {
    // The null check covers only the returned function; the loop factory that the function later
    // yields is not checked here.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageLoopBuilder(languageUpdater, languageEffectHandlerMultimap, userTracker, languageChangedEventSource));
  }
}
