/*
 * Builds ThemeSettingsEventSource instances from AppPrefs. get() resolves the held AppPrefs
 * provider and passes the value to newInstance, which calls the constructor, giving a new event
 * source on each call.
 */
package com.atlassian.android.confluence.core.feature.account.settings.eventsource;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeSettingsEventSource_Factory implements Factory<ThemeSettingsEventSource> {
  private final Provider<AppPrefs> appPrefsProvider;

  public ThemeSettingsEventSource_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public ThemeSettingsEventSource get() {
    return newInstance(appPrefsProvider.get());
  }

  /**
   * Only stores the provider; AppPrefs is not resolved until get() runs.
   */
  public static ThemeSettingsEventSource_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new ThemeSettingsEventSource_Factory(appPrefsProvider);
  }

  public static ThemeSettingsEventSource newInstance(AppPrefs appPrefs) {
    return new ThemeSettingsEventSource(appPrefs);
  }
}
