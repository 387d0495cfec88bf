/*
 * Supplies ExpirableAppPrefs by passing the Application from its provider to
 * BaseModule.provideExpirableAppPrefs on each get(). The static method lets a caller that already
 * holds an Application skip the factory.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideExpirableAppPrefsFactory implements Factory<ExpirableAppPrefs> {
  private final BaseModule module;

  /**
   * Read lazily: the Application is fetched on every get(), not at construction.
   */
  private final Provider<Application> applicationProvider;

  public BaseModule_ProvideExpirableAppPrefsFactory(BaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExpirableAppPrefs get() {
    return provideExpirableAppPrefs(module, applicationProvider.get());
  }

  public static BaseModule_ProvideExpirableAppPrefsFactory create(BaseModule module,
      Provider<Application> applicationProvider) {
    return new BaseModule_ProvideExpirableAppPrefsFactory(module, applicationProvider);
  }

  public static ExpirableAppPrefs provideExpirableAppPrefs(BaseModule instance,
      Application application) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideExpirableAppPrefs(application));
  }
}
