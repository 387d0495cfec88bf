/*
 * Builds DefaultActiveThemeProvider instances from the Android Application and AppPrefs. get()
 * resolves both providers and passes them to newInstance, which constructs a new theme provider on
 * each call. create() just wraps the providers.
 */
package com.atlassian.android.confluence.core.feature.account.theme;

import android.app.Application;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultActiveThemeProvider_Factory implements Factory<DefaultActiveThemeProvider> {
  /**
   * Held as a provider so the Application is fetched only when get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public DefaultActiveThemeProvider_Factory(Provider<Application> applicationProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public DefaultActiveThemeProvider get() {
    return newInstance(applicationProvider.get(), appPrefsProvider.get());
  }

  public static DefaultActiveThemeProvider_Factory create(Provider<Application> applicationProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new DefaultActiveThemeProvider_Factory(applicationProvider, appPrefsProvider);
  }

  /**
   * Application comes first and AppPrefs second, matching the DefaultActiveThemeProvider
   * constructor; both are passed through unchanged.
   */
  public static DefaultActiveThemeProvider newInstance(Application application,
      AppPrefs appPrefs) {
    return new DefaultActiveThemeProvider(application, appPrefs);
  }
}
