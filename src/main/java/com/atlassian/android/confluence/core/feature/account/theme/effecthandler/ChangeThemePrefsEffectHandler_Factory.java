/*
 * Builds ChangeThemePrefsEffectHandler instances by constructor injection with an AppPrefs. get
 * fetches AppPrefs from its provider and passes it to newInstance.
 */
package com.atlassian.android.confluence.core.feature.account.theme.effecthandler;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeThemePrefsEffectHandler_Factory implements Factory<ChangeThemePrefsEffectHandler> {
  private final Provider<AppPrefs> appPrefsProvider;

  public ChangeThemePrefsEffectHandler_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public ChangeThemePrefsEffectHandler get() {
    // AppPrefs is requested anew each call, so every get constructs a separate handler.
    return newInstance(appPrefsProvider.get());
  }

  public static ChangeThemePrefsEffectHandler_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new ChangeThemePrefsEffectHandler_Factory(appPrefsProvider);
  }

  public static ChangeThemePrefsEffectHandler newInstance(AppPrefs appPrefs) {
    return new ChangeThemePrefsEffectHandler(appPrefs);
  }
}
