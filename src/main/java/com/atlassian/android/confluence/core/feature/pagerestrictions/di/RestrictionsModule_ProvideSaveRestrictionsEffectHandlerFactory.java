/*
 * Supplies the save effect handler for the restrictions loop. It takes a
 * SaveRestrictionsEffectHandler from its provider and passes it through
 * RestrictionsModule.provideSaveRestrictionsEffectHandler, which widens it to EffectHandler<?
 * extends RestrictionsEffect, RestrictionsEvent>. That widened type is the value type of the
 * handler map the loop factory reads, shared with the load handler factory. Both get() and the
 * static provide method end in the same null check.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di;

import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.SaveRestrictionsEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory implements Factory<EffectHandler<? extends RestrictionsEffect, RestrictionsEvent>> {
  private final RestrictionsModule module;

  private final Provider<SaveRestrictionsEffectHandler> implProvider;

  public RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory(RestrictionsModule module,
      Provider<SaveRestrictionsEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends RestrictionsEffect, RestrictionsEvent> get() {
    // Asks implProvider for a handler on every call, so sharing one instance depends on that
    // provider's binding, not on this class.
    return provideSaveRestrictionsEffectHandler(module, implProvider.get());
  }

  public static RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory create(
      RestrictionsModule module,
      Provider<SaveRestrictionsEffectHandler> implProvider) {
    return new RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends RestrictionsEffect, RestrictionsEvent> provideSaveRestrictionsEffectHandler(
      RestrictionsModule instance, SaveRestrictionsEffectHandler impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing handler surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveRestrictionsEffectHandler(impl));
  }
}
