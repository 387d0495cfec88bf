/*
 * Wraps LanguageModule's provideLoadLanguageEffectHandler so Dagger can supply a
 * LoadLanguageEffectHandler under the wider type EffectHandler<? extends LanguageEffect,
 * LanguageEvent>. That wider type is the value type of the effect-handler map taken by the loop
 * builder factory, which lets this handler be supplied to the language loop. Each get() asks the
 * provider for a handler and passes it, with the held module instance, to the module method.
 */
package com.atlassian.android.confluence.core.feature.account.language.di;

import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect;
import com.atlassian.android.confluence.core.feature.account.language.effecthandler.LoadLanguageEffectHandler;
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvideLoadLanguageEffectHandlerFactory implements Factory<EffectHandler<? extends LanguageEffect, LanguageEvent>> {
  private final LanguageModule module;

  private final Provider<LoadLanguageEffectHandler> loadLanguageEffectHandlerProvider;

  public LanguageModule_ProvideLoadLanguageEffectHandlerFactory(LanguageModule module,
      Provider<LoadLanguageEffectHandler> loadLanguageEffectHandlerProvider) {
    this.module = module;
    this.loadLanguageEffectHandlerProvider = loadLanguageEffectHandlerProvider;
  }

  @Override
  public EffectHandler<? extends LanguageEffect, LanguageEvent> get() {
    // A handler is requested from the provider on every call; this class keeps no reference to
    // earlier results.
    return provideLoadLanguageEffectHandler(module, loadLanguageEffectHandlerProvider.get());
  }

  public static LanguageModule_ProvideLoadLanguageEffectHandlerFactory create(
      LanguageModule module,
      Provider<LoadLanguageEffectHandler> loadLanguageEffectHandlerProvider) {
    return new LanguageModule_ProvideLoadLanguageEffectHandlerFactory(module, loadLanguageEffectHandlerProvider);
  }

  public static EffectHandler<? extends LanguageEffect, LanguageEvent> provideLoadLanguageEffectHandler(
      LanguageModule instance, LoadLanguageEffectHandler loadLanguageEffectHandler) {
    // A null from the module method is rejected with a NullPointerException, so get() never yields
    // a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadLanguageEffectHandler(loadLanguageEffectHandler));
  }
}
