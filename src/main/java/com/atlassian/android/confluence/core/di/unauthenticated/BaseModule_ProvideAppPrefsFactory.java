/*
 * Exposes DefaultAppPrefs as the AppPrefs interface: get() takes an instance from implProvider,
 * runs it through BaseModule.provideAppPrefs, and returns the module's non-null result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs;
import com.atlassian.android.confluence.core.common.internal.preferences.DefaultAppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {

  private final BaseModule module;

  /**
   * Provider for the concrete preferences object, asked once per get(); this class keeps no
   * reference to what it returns.
   */
  private final Provider<DefaultAppPrefs> implProvider;

  public BaseModule_ProvideAppPrefsFactory(
      BaseModule module, Provider<DefaultAppPrefs> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(module, implProvider.get());
  }

  public static BaseModule_ProvideAppPrefsFactory create(
      BaseModule module, Provider<DefaultAppPrefs> implProvider) {
    return new BaseModule_ProvideAppPrefsFactory(module, implProvider);
  }

  /**
   * A null from the module throws a NullPointerException here, so no consumer receives null
   * preferences.
   */
  public static AppPrefs provideAppPrefs(BaseModule module, DefaultAppPrefs impl) {
    return Preconditions.checkNotNullFromProvides(module.provideAppPrefs(impl));
  }
}
