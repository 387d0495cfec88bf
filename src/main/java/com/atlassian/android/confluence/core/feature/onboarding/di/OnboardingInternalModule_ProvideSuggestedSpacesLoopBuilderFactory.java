/*
 * Supplies, for dependency injection, a function that turns a consumer of
 * SuggestedSpacesViewEffect values into a MobiusLoop.Factory for the suggested-spaces state, event
 * and effect types. The class holds the module and three providers. Each get() call reads the
 * updater, the effect-handler map and the user tracker from those providers at that moment. It
 * hands them, with the module, to the static provideSuggestedSpacesLoopBuilder, which calls the
 * module's method of the same name and rejects a null result. The view-effect consumer is not
 * given here; it is applied later by whoever invokes the returned function.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OnboardingInternalModule_ProvideSuggestedSpacesLoopBuilderFactory implements Factory<Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>>> {
  // Module whose provideSuggestedSpacesLoopBuilder builds the returned function; it is set once in
  // the constructor and only read afterwards.
  private final OnboardingInternalModule module;

  private final Provider<Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> onBoardingUpdaterProvider;

  // Maps each effect class to its handler; it is fetched on every get() call, and whether the same
  // map comes back each time depends on this provider.
  private final Provider<Map<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>>> effectHandlersProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  public OnboardingInternalModule_ProvideSuggestedSpacesLoopBuilderFactory(
      OnboardingInternalModule module,
      Provider<Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> updaterProvider,
      Provider<Map<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.module = module;
    // Stores the updaterProvider argument under the field name onBoardingUpdaterProvider, which
    // get() reads.
    this.onBoardingUpdaterProvider = updaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> get(
      ) {
    // Providers are read in the order updater, effect handlers, tracker; an exception from any of
    // them ends the call before the module is reached.
    return provideSuggestedSpacesLoopBuilder(module, onBoardingUpdaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get());
  }

  public static OnboardingInternalModule_ProvideSuggestedSpacesLoopBuilderFactory create(
      OnboardingInternalModule module,
      Provider<Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> updaterProvider,
      Provider<Map<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    // Same as the constructor; no provider is read here, so every dependency is resolved only when
    // get() runs.
    return new OnboardingInternalModule_ProvideSuggestedSpacesLoopBuilderFactory(module, updaterProvider, effectHandlersProvider, userTrackerProvider);
  }

  public static Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> provideSuggestedSpacesLoopBuilder(
      OnboardingInternalModule instance,
      Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect> updater,
      Map<Class<? extends SuggestedSpacesEffect>, EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>> effectHandlers,
      ConnieUserTracker userTracker) {
    // Throws NullPointerException with this message if the module method returns null, so get()
    // never hands back null.
    return Preconditions.checkNotNull(instance.provideSuggestedSpacesLoopBuilder(updater, effectHandlers, userTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
