/*
 * Supplies the effect handler that loads suggested spaces. Each get() takes a
 * LoadSuggestedSpacesEffectHandler from implProvider, passes it to the module's
 * provideLoadSuggestedSpacesEffectHandler, and returns the module's result once it is confirmed
 * non-null. The module and provider are fixed at construction and shared by every later get()
 * call.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.LoadSuggestedSpacesEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared with the same type as the fav-and-watch handler factory; the two differ only in which
 * concrete handler they pass to the module.
 */
public final class OnboardingInternalModule_ProvideLoadSuggestedSpacesEffectHandlerFactory implements Factory<EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent>> {
  private final OnboardingInternalModule module;

  private final Provider<LoadSuggestedSpacesEffectHandler> implProvider;

  public OnboardingInternalModule_ProvideLoadSuggestedSpacesEffectHandlerFactory(OnboardingInternalModule module,
      Provider<LoadSuggestedSpacesEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent> get() {
    // The implementation is fetched first because the module method takes it as its argument; the
    // module's return value is what callers receive.
    return provideLoadSuggestedSpacesEffectHandler(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideLoadSuggestedSpacesEffectHandlerFactory create(
      OnboardingInternalModule module, Provider<LoadSuggestedSpacesEffectHandler> implProvider) {
    return new OnboardingInternalModule_ProvideLoadSuggestedSpacesEffectHandlerFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance. A null from the module triggers a NullPointerException with
   * the fixed message instead of being returned.
   */
  public static EffectHandler<? extends SuggestedSpacesEffect, SuggestedSpacesEvent> provideLoadSuggestedSpacesEffectHandler(
      OnboardingInternalModule instance, LoadSuggestedSpacesEffectHandler impl) {
    return Preconditions.checkNotNull(instance.provideLoadSuggestedSpacesEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
