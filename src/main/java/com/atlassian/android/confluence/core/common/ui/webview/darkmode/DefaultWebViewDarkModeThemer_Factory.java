/*
 * Creates DefaultWebViewDarkModeThemer instances for injection. Each get call reads AppPrefs from
 * its provider and passes it to the themer's constructor through newInstance.
 */
package com.atlassian.android.confluence.core.common.ui.webview.darkmode;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultWebViewDarkModeThemer_Factory implements Factory<DefaultWebViewDarkModeThemer> {
  private final Provider<AppPrefs> appPrefsProvider;

  public DefaultWebViewDarkModeThemer_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public DefaultWebViewDarkModeThemer get() {
    return newInstance(appPrefsProvider.get());
  }

  public static DefaultWebViewDarkModeThemer_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new DefaultWebViewDarkModeThemer_Factory(appPrefsProvider);
  }

  /**
   * Usable without a provider when an AppPrefs instance is already at hand.
   */
  public static DefaultWebViewDarkModeThemer newInstance(AppPrefs appPrefs) {
    return new DefaultWebViewDarkModeThemer(appPrefs);
  }
}
