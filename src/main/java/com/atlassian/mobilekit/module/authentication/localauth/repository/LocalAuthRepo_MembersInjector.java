/*
 * Fills the settings and localAuthSystem fields of an existing LocalAuthRepo instead of
 * constructing one. injectMembers resolves a LocalAuthSettings and then a LocalAuthSystem from the
 * providers captured at creation and assigns them straight to the repo's fields, which therefore
 * cannot be private. The static inject methods let a caller set either field on its own.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository;

import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthRepo_MembersInjector implements MembersInjector<LocalAuthRepo> {
  private final Provider<LocalAuthSettings> settingsProvider;

  private final Provider<LocalAuthSystem> localAuthSystemProvider;

  public LocalAuthRepo_MembersInjector(Provider<LocalAuthSettings> settingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider) {
    this.settingsProvider = settingsProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
  }

  public static MembersInjector<LocalAuthRepo> create(
      Provider<LocalAuthSettings> settingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider) {
    return new LocalAuthRepo_MembersInjector(settingsProvider, localAuthSystemProvider);
  }

  @Override
  public void injectMembers(LocalAuthRepo instance) {
    // Settings are resolved and assigned before the system, so if the system provider throws, the
    // repo keeps the new settings but its localAuthSystem is left unchanged.
    injectSettings(instance, settingsProvider.get());
    injectLocalAuthSystem(instance, localAuthSystemProvider.get());
  }

  public static void injectSettings(LocalAuthRepo instance, LocalAuthSettings settings) {
    // Plain field assignment with no null check, so a null passed in is stored as is.
    instance.settings = settings;
  }

  public static void injectLocalAuthSystem(LocalAuthRepo instance,
      LocalAuthSystem localAuthSystem) {
    instance.localAuthSystem = localAuthSystem;
  }
}
