/*
 * Supplies the settings Update for the Mobius loop by taking a DefaultSettingsUpdater from its
 * provider and passing it through SettingsModule.provideUpdater, whose result is typed as Update
 * over SettingsState, SettingsEvent and SettingsEffect. The provider is queried only when get
 * runs, not at construction.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.state.DefaultSettingsUpdater;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideUpdaterFactory implements Factory<Update<SettingsState, SettingsEvent, SettingsEffect>> {
  private final SettingsModule module;

  private final Provider<DefaultSettingsUpdater> updaterProvider;

  public SettingsModule_ProvideUpdaterFactory(SettingsModule module,
      Provider<DefaultSettingsUpdater> updaterProvider) {
    this.module = module;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public Update<SettingsState, SettingsEvent, SettingsEffect> get() {
    // Each call asks updaterProvider again; whether that yields a fresh updater depends on how the
    // provider is bound.
    return provideUpdater(module, updaterProvider.get());
  }

  public static SettingsModule_ProvideUpdaterFactory create(SettingsModule module,
      Provider<DefaultSettingsUpdater> updaterProvider) {
    return new SettingsModule_ProvideUpdaterFactory(module, updaterProvider);
  }

  public static Update<SettingsState, SettingsEvent, SettingsEffect> provideUpdater(
      SettingsModule instance, DefaultSettingsUpdater updater) {
    // A null return from the module method triggers a NullPointerException here instead of
    // reaching the loop.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdater(updater));
  }
}
