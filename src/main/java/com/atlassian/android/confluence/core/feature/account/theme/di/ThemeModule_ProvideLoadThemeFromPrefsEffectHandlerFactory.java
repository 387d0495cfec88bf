/*
 * Exposes a LoadThemeFromPrefsEffectHandler to the dependency graph as a general EffectHandler
 * keyed on ThemeEffect and producing ThemeEvent. On each get it takes a handler from implProvider,
 * lets ThemeModule turn it into the declared handler type, and rejects a null result. The static
 * create and provideLoadThemeFromPrefsEffectHandler allow wiring code to build the factory, or
 * invoke the module step, without holding a Provider.
 */
package com.atlassian.android.confluence.core.feature.account.theme.di;

import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.LoadThemeFromPrefsEffectHandler;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeModule_ProvideLoadThemeFromPrefsEffectHandlerFactory implements Factory<EffectHandler<? extends ThemeEffect, ThemeEvent>> {
  private final ThemeModule module;

  private final Provider<LoadThemeFromPrefsEffectHandler> implProvider;

  public ThemeModule_ProvideLoadThemeFromPrefsEffectHandlerFactory(ThemeModule module,
      Provider<LoadThemeFromPrefsEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends ThemeEffect, ThemeEvent> get() {
    // A handler is fetched from implProvider on each call, so the instance is shared only when
    // that provider is scoped to return one.
    return provideLoadThemeFromPrefsEffectHandler(module, implProvider.get());
  }

  public static ThemeModule_ProvideLoadThemeFromPrefsEffectHandlerFactory create(
      ThemeModule module, Provider<LoadThemeFromPrefsEffectHandler> implProvider) {
    return new ThemeModule_ProvideLoadThemeFromPrefsEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends ThemeEffect, ThemeEvent> provideLoadThemeFromPrefsEffectHandler(
      ThemeModule instance, LoadThemeFromPrefsEffectHandler impl) {
    // A null result from the module raises NullPointerException carrying this message rather than
    // returning null.
    return Preconditions.checkNotNull(instance.provideLoadThemeFromPrefsEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
