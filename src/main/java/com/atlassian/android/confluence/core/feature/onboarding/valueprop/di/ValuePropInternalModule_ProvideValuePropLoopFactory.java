/*
 * Supplies the value-prop loop builder, a Mobius Function from a consumer of ValuePropViewEffect
 * to a MobiusLoop.Factory over ValuePropState, ValuePropEvent and ValuePropEffect. get resolves
 * three dependencies: the Update, the map of EffectHandler per ValuePropEffect subclass, and a
 * ConnieUserTracker. It passes them with the module to provideValuePropLoop, which calls the
 * module's method and rejects null. The result has the exact type that ValuePropFragment_Factory
 * takes as its loop builder.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropViewEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropState;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ValuePropInternalModule_ProvideValuePropLoopFactory implements Factory<Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>>> {
  private final ValuePropInternalModule module;

  /**
   * Same type that ValuePropInternalModule_ProvideUpdaterFactory produces.
   */
  private final Provider<Update<ValuePropState, ValuePropEvent, ValuePropEffect>> valuePropUpdaterProvider;

  /**
   * Same map type that ValuePropInternalModule_EffectHandlersFactory produces; keys are
   * ValuePropEffect subclasses.
   */
  private final Provider<Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>>> effectHandlersProvider;

  /**
   * Tracker handed to the module alongside the update and the handlers.
   */
  private final Provider<ConnieUserTracker> userTrackerProvider;

  public ValuePropInternalModule_ProvideValuePropLoopFactory(ValuePropInternalModule module,
      Provider<Update<ValuePropState, ValuePropEvent, ValuePropEffect>> valuePropUpdaterProvider,
      Provider<Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.module = module;
    this.valuePropUpdaterProvider = valuePropUpdaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>> get(
      ) {
    // Each get resolves all three providers and asks the module for a new builder.
    return provideValuePropLoop(module, valuePropUpdaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get());
  }

  public static ValuePropInternalModule_ProvideValuePropLoopFactory create(ValuePropInternalModule module,
      Provider<Update<ValuePropState, ValuePropEvent, ValuePropEffect>> valuePropUpdaterProvider,
      Provider<Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new ValuePropInternalModule_ProvideValuePropLoopFactory(module, valuePropUpdaterProvider, effectHandlersProvider, userTrackerProvider);
  }

  /**
   * Parameter order is module, updater, handler map, tracker; the module method receives the last
   * three in that same order.
   */
  public static Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>> provideValuePropLoop(
      ValuePropInternalModule instance, Update<ValuePropState, ValuePropEvent, ValuePropEffect> valuePropUpdater,
      Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>> effectHandlers,
      ConnieUserTracker userTracker) {
    // Null from the module becomes a NullPointerException with this message rather than reaching
    // the fragment.
    return Preconditions.checkNotNull(instance.provideValuePropLoop(valuePropUpdater, effectHandlers, userTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
