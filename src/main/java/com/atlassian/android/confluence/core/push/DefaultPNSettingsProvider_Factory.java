/*
 * Lets Dagger create DefaultPNSettingsProvider around a SettingsProvider. get() resolves the one
 * provider and passes the result to newInstance, which calls the constructor, so every get()
 * produces a new wrapper.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPNSettingsProvider_Factory implements Factory<DefaultPNSettingsProvider> {
  /**
   * Holds a Provider rather than the settings object, so the settings are not resolved until get()
   * runs.
   */
  private final Provider<SettingsProvider> settingsProvider;

  public DefaultPNSettingsProvider_Factory(Provider<SettingsProvider> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DefaultPNSettingsProvider get() {
    return newInstance(settingsProvider.get());
  }

  public static DefaultPNSettingsProvider_Factory create(
      Provider<SettingsProvider> settingsProvider) {
    return new DefaultPNSettingsProvider_Factory(settingsProvider);
  }

  public static DefaultPNSettingsProvider newInstance(SettingsProvider settingsProvider) {
    return new DefaultPNSettingsProvider(settingsProvider);
  }
}
