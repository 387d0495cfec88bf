/*
 * Supplies the load effect handler for the restrictions loop. It takes a
 * LoadRestrictionsEffectHandler from its provider and passes it through
 * RestrictionsModule.provideLoadRestrictionsEffectHandler, which exposes it as EffectHandler<?
 * extends RestrictionsEffect, RestrictionsEvent>. That is the same value type as the handler map
 * the restrictions loop factory consumes. The instance get() path and the static provide path run
 * the same module call and the same null check.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di;

import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.LoadRestrictionsEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory implements Factory<EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>> {
  private final RestrictionsModule module;

  private final Provider<LoadRestrictionsEffectHandler> implProvider;

  public RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory(RestrictionsModule module,
      Provider<LoadRestrictionsEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends RestrictionsEffect, RestrictionsEvent> get() {
    // Calls implProvider.get() on every get(), so whether callers share one handler depends on how
    // that provider is bound, not on this factory.
    return provideLoadRestrictionsEffectHandler(module, implProvider.get());
  }

  public static RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory create(
      RestrictionsModule module,
      Provider<LoadRestrictionsEffectHandler> implProvider) {
    return new RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends RestrictionsEffect, RestrictionsEvent> provideLoadRestrictionsEffectHandler(
      RestrictionsModule instance, LoadRestrictionsEffectHandler impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null handler fails at injection time instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadRestrictionsEffectHandler(impl));
  }
}
