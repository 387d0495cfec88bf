/*
 * Builds the restrictions Mobius loop setup from three dependencies: the state updater, the map
 * from effect class to effect handler, and the ConnieUserTracker. It hands them to
 * RestrictionsModule.provideRestrictionsLoop. The result is not yet a loop factory but a function
 * that still needs a Consumer of RestrictionsViewEffect. Only after applying it does a caller get
 * a MobiusLoop.Factory over RestrictionsState, RestrictionsEvent and RestrictionsEffect. The
 * updater and handler types match what the sibling updater and handler factories produce.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsState;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsViewEffect;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class RestrictionsModule_ProvideRestrictionsLoopFactory implements Factory<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> {
  private final RestrictionsModule module;

  /**
   * Its type equals the Update returned by the updater factory, so that binding can satisfy it.
   */
  private final Provider<Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> restrictionsUpdaterProvider;

  /**
   * Keys are effect classes and values are typed EffectHandler<? extends RestrictionsEffect,
   * RestrictionsEvent>, the same type the load and save handler factories return. This class only
   * reads the map; it does not decide how the map is assembled.
   */
  private final Provider<Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>>> effectHandlersProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  public RestrictionsModule_ProvideRestrictionsLoopFactory(RestrictionsModule module,
      Provider<Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> restrictionsUpdaterProvider,
      Provider<Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.module = module;
    this.restrictionsUpdaterProvider = restrictionsUpdaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> get() {
    // The three providers are read left to right, updater first, on every get(). Each call
    // therefore rebuilds the function from whatever they currently yield.
    return provideRestrictionsLoop(module, restrictionsUpdaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get());
  }

  public static RestrictionsModule_ProvideRestrictionsLoopFactory create(
      RestrictionsModule module,
      Provider<Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> restrictionsUpdaterProvider,
      Provider<Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new RestrictionsModule_ProvideRestrictionsLoopFactory(module, restrictionsUpdaterProvider, effectHandlersProvider, userTrackerProvider);
  }

  public static Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> provideRestrictionsLoop(
      RestrictionsModule instance,
      Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect> restrictionsUpdater,
      Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>> effectHandlers,
      ConnieUserTracker userTracker) {
    // The view effect consumer is not among the arguments because it is the input of the returned
    // function. A null result from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictionsLoop(restrictionsUpdater, effectHandlers, userTracker));
  }
}
