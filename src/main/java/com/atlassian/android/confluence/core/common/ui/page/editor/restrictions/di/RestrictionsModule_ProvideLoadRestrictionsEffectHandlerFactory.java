/*
 * Supplies the load-restrictions effect handler to Dagger. It takes the
 * LoadRestrictionsEffectHandler from implProvider, passes it to
 * RestrictionsModule.provideLoadRestrictionsEffectHandler, and returns the result typed as an
 * EffectHandler for some RestrictionsEffect subtype that emits RestrictionsEvent. That wildcard
 * type is the same as the values of the handler map the loop factory takes.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.effecthandler.LoadRestrictionsEffectHandler;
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
    // implProvider is read on every get(), so the module method runs once per call.
    return provideLoadRestrictionsEffectHandler(module, implProvider.get());
  }

  public static RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory create(
      RestrictionsModule module, Provider<LoadRestrictionsEffectHandler> implProvider) {
    return new RestrictionsModule_ProvideLoadRestrictionsEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends RestrictionsEffect, RestrictionsEvent> provideLoadRestrictionsEffectHandler(
      RestrictionsModule instance, LoadRestrictionsEffectHandler impl) {
    // The module method must not return null; if it does, checkNotNull throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLoadRestrictionsEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
