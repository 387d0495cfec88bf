/*
 * Supplies the function that maps a consumer of view effects to a Mobius loop factory for
 * space-create state, events and effects. Each get reads three providers, the update function, the
 * map from effect class to handler and the user tracker, and hands them to the module's
 * provideSpaceCreateLoop, which assembles the function. No loop is built here; whoever calls the
 * returned function supplies the view-effect consumer and gets back a loop factory.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class SpaceCreateModule_ProvideSpaceCreateLoopFactory implements Factory<Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>>> {
  private final SpaceCreateModule module;

  /**
   * State-transition step of the loop: given a state and an event it yields the next state and any
   * effects.
   */
  private final Provider<Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> spaceCreateUpdaterProvider;

  /**
   * Handlers keyed by the effect class they accept; keys and values are both bounded by
   * SpaceCreateEffect subtypes, so one map can hold handlers for several effect kinds.
   */
  private final Provider<Map<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>>> effectHandlersProvider;

  /**
   * Passed through unchanged to provideSpaceCreateLoop.
   */
  private final Provider<ConnieUserTracker> userTrackerProvider;

  public SpaceCreateModule_ProvideSpaceCreateLoopFactory(SpaceCreateModule module,
      Provider<Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> spaceCreateUpdaterProvider,
      Provider<Map<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.module = module;
    this.spaceCreateUpdaterProvider = spaceCreateUpdaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> get() {
    // All three providers are read on every get, so each call can yield a new function built from
    // fresh dependencies.
    return provideSpaceCreateLoop(module, spaceCreateUpdaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get());
  }

  public static SpaceCreateModule_ProvideSpaceCreateLoopFactory create(SpaceCreateModule module,
      Provider<Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> spaceCreateUpdaterProvider,
      Provider<Map<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new SpaceCreateModule_ProvideSpaceCreateLoopFactory(module, spaceCreateUpdaterProvider, effectHandlersProvider, userTrackerProvider);
  }

  public static Function<Consumer<SpaceCreateViewEffect>, MobiusLoop.Factory<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>> provideSpaceCreateLoop(
      SpaceCreateModule instance,
      Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect> spaceCreateUpdater,
      Map<Class<? extends SpaceCreateEffect>, EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>> effectHandlers,
      ConnieUserTracker userTracker) {
    // Throws a NullPointerException if the module returns a null function, keeping null away from
    // anyone who injects this function.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceCreateLoop(spaceCreateUpdater, effectHandlers, userTracker));
  }
}
