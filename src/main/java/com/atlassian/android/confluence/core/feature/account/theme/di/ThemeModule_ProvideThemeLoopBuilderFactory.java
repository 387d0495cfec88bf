/*
 * Supplies a function that, given a Consumer of ThemeViewEffect, yields a MobiusLoop.Factory over
 * ThemeState, ThemeEvent and ThemeEffect. It needs three inputs: the Update that turns state and
 * events into new state and effects, a map from effect class to its EffectHandler, and a
 * ConnieUserTracker. get resolves all three providers and passes the results to
 * ThemeModule.provideThemeLoopBuilder. The module, not this factory, decides how the consumer, map
 * and tracker are combined into the loop. The result is checked for null.
 */
package com.atlassian.android.confluence.core.feature.account.theme.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ThemeModule_ProvideThemeLoopBuilderFactory implements Factory<Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>>> {
  private final ThemeModule module;

  private final Provider<Update<ThemeState, ThemeEvent, ThemeEffect>> themeUpdaterProvider;

  /**
   * Keys are ThemeEffect subclasses and values the handlers registered for them; the whole map is
   * handed to the module in one piece, so adding a handler only changes what this provider yields.
   */
  private final Provider<Map<Class<? extends ThemeEffect>, EffectHandler<? extends ThemeEffect, ThemeEvent>>> themeEffectHandlerMultimapProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  public ThemeModule_ProvideThemeLoopBuilderFactory(ThemeModule module,
      Provider<Update<ThemeState, ThemeEvent, ThemeEffect>> themeUpdaterProvider,
      Provider<Map<Class<? extends ThemeEffect>, EffectHandler<? extends ThemeEffect, ThemeEvent>>> themeEffectHandlerMultimapProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.module = module;
    this.themeUpdaterProvider = themeUpdaterProvider;
    this.themeEffectHandlerMultimapProvider = themeEffectHandlerMultimapProvider;
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>> get(
      ) {
    // The three providers are called left to right before the module runs; if any of them throws,
    // the module method is never reached. A new function is built on each get unless the providers
    // or module reuse instances.
    return provideThemeLoopBuilder(module, themeUpdaterProvider.get(), themeEffectHandlerMultimapProvider.get(), userTrackerProvider.get());
  }

  public static ThemeModule_ProvideThemeLoopBuilderFactory create(ThemeModule module,
      Provider<Update<ThemeState, ThemeEvent, ThemeEffect>> themeUpdaterProvider,
      Provider<Map<Class<? extends ThemeEffect>, EffectHandler<? extends ThemeEffect, ThemeEvent>>> themeEffectHandlerMultimapProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new ThemeModule_ProvideThemeLoopBuilderFactory(module, themeUpdaterProvider, themeEffectHandlerMultimapProvider, userTrackerProvider);
  }

  /**
   * Static entry point that takes already resolved dependencies, so callers holding the values can
   * build the loop function without wrapping them in Providers.
   */
  public static Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>> provideThemeLoopBuilder(
      ThemeModule instance, Update<ThemeState, ThemeEvent, ThemeEffect> themeUpdater,
      Map<Class<? extends ThemeEffect>, EffectHandler<? extends ThemeEffect, ThemeEvent>> themeEffectHandlerMultimap,
      ConnieUserTracker userTracker) {
    // A null function from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideThemeLoopBuilder(themeUpdater, themeEffectHandlerMultimap, userTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
