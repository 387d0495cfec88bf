/*
 * Supplies the effect handler for favouriting and watching spaces in the suggested-spaces flow.
 * Each get() pulls a FavAndWatchSpaceEffectHandler from implProvider and hands it to the module's
 * provideFavAndWatchSpacesEffectHandler, then returns the result after a null check. create() and
 * the constructor only store the two dependencies; nothing is resolved until get() runs.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.FavAndWatchSpaceEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The wildcard effect type gives this handler the same declared type as the load-suggested-spaces
 * handler factory. Both yield an EffectHandler over some SuggestedSpacesEffect subtype that emits
 * SuggestedSpacesEvent.
 */
public final class OnboardingInternalModule_ProvideFavAndWatchSpacesEffectHandlerFactory implements Factory<EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>> {
  private final OnboardingInternalModule module;

  private final Provider<FavAndWatchSpaceEffectHandler> implProvider;

  public OnboardingInternalModule_ProvideFavAndWatchSpacesEffectHandlerFactory(OnboardingInternalModule module,
      Provider<FavAndWatchSpaceEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent> get() {
    return provideFavAndWatchSpacesEffectHandler(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideFavAndWatchSpacesEffectHandlerFactory create(
      OnboardingInternalModule module, Provider<FavAndWatchSpaceEffectHandler> implProvider) {
    return new OnboardingInternalModule_ProvideFavAndWatchSpacesEffectHandlerFactory(module, implProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null for the given
   * handler.
   */
  public static EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent> provideFavAndWatchSpacesEffectHandler(
      OnboardingInternalModule instance, FavAndWatchSpaceEffectHandler impl) {
    return Preconditions.checkNotNull(instance.provideFavAndWatchSpacesEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
