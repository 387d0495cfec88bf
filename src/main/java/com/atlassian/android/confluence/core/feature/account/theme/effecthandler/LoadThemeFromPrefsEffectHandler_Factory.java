/*
 * Builds LoadThemeFromPrefsEffectHandler instances by constructor injection, using an AppPrefs
 * taken from the provider.
 */
package com.atlassian.android.confluence.core.feature.account.theme.effecthandler;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadThemeFromPrefsEffectHandler_Factory implements Factory<LoadThemeFromPrefsEffectHandler> {
  private final Provider<AppPrefs> appPrefsProvider;

  public LoadThemeFromPrefsEffectHandler_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public LoadThemeFromPrefsEffectHandler get() {
    // A fresh AppPrefs lookup and a new handler are made on every get; no instance is cached here.
    return newInstance(appPrefsProvider.get());
  }

  public static LoadThemeFromPrefsEffectHandler_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new LoadThemeFromPrefsEffectHandler_Factory(appPrefsProvider);
  }

  public static LoadThemeFromPrefsEffectHandler newInstance(AppPrefs appPrefs) {
    return new LoadThemeFromPrefsEffectHandler(appPrefs);
  }
}
