/*
 * Builds DefaultApplicationNightModeThemer objects for Dagger, taking the AppPrefs dependency from
 * a Provider whenever an instance is requested.
 */
package com.atlassian.android.confluence.core.common.ui.darkmode;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultApplicationNightModeThemer_Factory implements Factory<DefaultApplicationNightModeThemer> {
  private final Provider<AppPrefs> appPrefsProvider;

  public DefaultApplicationNightModeThemer_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public DefaultApplicationNightModeThemer get() {
    // Each get() asks the provider again and constructs a new themer, so whether two themers share
    // one AppPrefs depends only on how AppPrefs is bound.
    return newInstance(appPrefsProvider.get());
  }

  public static DefaultApplicationNightModeThemer_Factory create(
      Provider<AppPrefs> appPrefsProvider) {
    return new DefaultApplicationNightModeThemer_Factory(appPrefsProvider);
  }

  public static DefaultApplicationNightModeThemer newInstance(AppPrefs appPrefs) {
    return new DefaultApplicationNightModeThemer(appPrefs);
  }
}
