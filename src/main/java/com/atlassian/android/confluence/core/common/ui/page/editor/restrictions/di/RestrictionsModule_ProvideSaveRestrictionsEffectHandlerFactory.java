/*
 * Supplies the save-restrictions effect handler to Dagger. Its get() takes the
 * SaveRestrictionsEffectHandler from implProvider, hands it to
 * RestrictionsModule.provideSaveRestrictionsEffectHandler, and returns the result typed as an
 * EffectHandler for some RestrictionsEffect subtype that emits RestrictionsEvent. That shared
 * wildcard type matches the load handler and the values of the handler map the loop factory takes.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffect;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent;
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.effecthandler.SaveRestrictionsEffectHandler;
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
    // The handler comes from implProvider on each call; whether it is new or reused depends on its
    // binding.
    return provideSaveRestrictionsEffectHandler(module, implProvider.get());
  }

  public static RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory create(
      RestrictionsModule module, Provider<SaveRestrictionsEffectHandler> implProvider) {
    return new RestrictionsModule_ProvideSaveRestrictionsEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends RestrictionsEffect, RestrictionsEvent> provideSaveRestrictionsEffectHandler(
      RestrictionsModule instance, SaveRestrictionsEffectHandler impl) {
    // A null from the module method stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSaveRestrictionsEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
