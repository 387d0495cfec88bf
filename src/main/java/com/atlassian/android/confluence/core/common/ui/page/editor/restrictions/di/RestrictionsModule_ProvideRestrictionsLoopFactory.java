/*
 * Assembles the Restrictions loop builder for Dagger. It reads an updater, a map of effect
 * handlers keyed by effect class, and a user tracker from their providers, then passes them to
 * RestrictionsModule.provideRestrictionsLoop. The result is a function from a
 * RestrictionsViewEffect consumer to a Mobius loop factory, the same type that
 * RestrictionsFragment_Factory asks for. Callers must therefore supply a consumer for view effects
 * before they can get a loop factory.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsState;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsUpdater;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class RestrictionsModule_ProvideRestrictionsLoopFactory implements Factory<Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>>> {
  private final RestrictionsModule module;

  private final Provider<RestrictionsUpdater> restrictionsUpdaterProvider;

  /**
   * Keys are effect classes and values are handlers for some subtype of RestrictionsEffect that
   * emit RestrictionsEvent. Because of the wildcards, a key and its handler are not tied together
   * by type.
   */
  private final Provider<Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>>> effectHandlersProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  public RestrictionsModule_ProvideRestrictionsLoopFactory(RestrictionsModule module,
      Provider<RestrictionsUpdater> restrictionsUpdaterProvider,
      Provider<Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.module = module;
    this.restrictionsUpdaterProvider = restrictionsUpdaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> get() {
    // Providers are read in argument order: updater, then handler map, then tracker. Each get()
    // runs the module method again, so a new function results unless the module returns a shared
    // one.
    return provideRestrictionsLoop(module, restrictionsUpdaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get());
  }

  public static RestrictionsModule_ProvideRestrictionsLoopFactory create(
      RestrictionsModule module, Provider<RestrictionsUpdater> restrictionsUpdaterProvider,
      Provider<Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new RestrictionsModule_ProvideRestrictionsLoopFactory(module, restrictionsUpdaterProvider, effectHandlersProvider, userTrackerProvider);
  }

  public static Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> provideRestrictionsLoop(
      RestrictionsModule instance, RestrictionsUpdater restrictionsUpdater,
      Map<Class<? extends RestrictionsEffect>, EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>> effectHandlers,
      ConnieUserTracker userTracker) {
    // The module method must not return null; a null result throws a NullPointerException with
    // this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideRestrictionsLoop(restrictionsUpdater, effectHandlers, userTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
