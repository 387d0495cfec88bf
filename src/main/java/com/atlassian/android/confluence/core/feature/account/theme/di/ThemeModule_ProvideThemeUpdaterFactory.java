/*
 * Exposes DefaultThemeUpdater through the Mobius Update interface over ThemeState, ThemeEvent and
 * ThemeEffect, so consumers depend only on that interface. get takes an updater from implProvider,
 * lets ThemeModule.provideThemeUpdater return it as Update, and rejects null.
 */
package com.atlassian.android.confluence.core.feature.account.theme.di;

import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect;
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent;
import com.atlassian.android.confluence.core.feature.account.theme.model.DefaultThemeUpdater;
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeModule_ProvideThemeUpdaterFactory implements Factory<Update<ThemeState, ThemeEvent, ThemeEffect>> {
  private final ThemeModule module;

  private final Provider<DefaultThemeUpdater> implProvider;

  public ThemeModule_ProvideThemeUpdaterFactory(ThemeModule module,
      Provider<DefaultThemeUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Update<ThemeState, ThemeEvent, ThemeEffect> get() {
    // implProvider is consulted on each call, so consumers share one updater only if that provider
    // is scoped.
    return provideThemeUpdater(module, implProvider.get());
  }

  public static ThemeModule_ProvideThemeUpdaterFactory create(ThemeModule module,
      Provider<DefaultThemeUpdater> implProvider) {
    return new ThemeModule_ProvideThemeUpdaterFactory(module, implProvider);
  }

  public static Update<ThemeState, ThemeEvent, ThemeEffect> provideThemeUpdater(ThemeModule instance,
      DefaultThemeUpdater impl) {
    // If the module returns null, this throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideThemeUpdater(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
