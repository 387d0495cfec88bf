/*
 * Exposes a ChangeThemePrefsEffectHandler to the dependency graph as a general EffectHandler over
 * ThemeEffect and ThemeEvent. Each get pulls a handler from implProvider and hands it to
 * ThemeModule's provide method. The result is checked for null before it is returned. The static
 * create and provideChangeThemePrefsEffectHandler let wiring code build the factory, or call the
 * module directly, without going through a Provider.
 */
package com.atlassian.android.confluence.core.feature.account.theme.di;

import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.ChangeThemePrefsEffectHandler;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeModule_ProvideChangeThemePrefsEffectHandlerFactory implements Factory<EffectHandler<? extends ThemeEffect, ThemeEvent>> {
  private final ThemeModule module;

  private final Provider<ChangeThemePrefsEffectHandler> implProvider;

  public ThemeModule_ProvideChangeThemePrefsEffectHandlerFactory(ThemeModule module,
      Provider<ChangeThemePrefsEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends ThemeEffect, ThemeEvent> get() {
    // implProvider is asked again on every call, so whether callers share one handler or get a new
    // one depends on how that provider is scoped.
    return provideChangeThemePrefsEffectHandler(module, implProvider.get());
  }

  public static ThemeModule_ProvideChangeThemePrefsEffectHandlerFactory create(ThemeModule module,
      Provider<ChangeThemePrefsEffectHandler> implProvider) {
    return new ThemeModule_ProvideChangeThemePrefsEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends ThemeEffect, ThemeEvent> provideChangeThemePrefsEffectHandler(
      ThemeModule instance, ChangeThemePrefsEffectHandler impl) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of passing null on to consumers.
    return Preconditions.checkNotNull(instance.provideChangeThemePrefsEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
