/*
 * Creates AppRestartRecordProvider for the Dagger graph. get() reads the Application from
 * applicationProvider at call time and passes it to newInstance, so each call builds a new
 * provider and nothing is cached. A component that already holds an Application can call
 * newInstance directly.
 */
package com.atlassian.mobilekit.appchrome.plugin;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AppRestartRecordProvider from the injected Application on every get().
 */
public final class AppRestartRecordProvider_Factory implements Factory<AppRestartRecordProvider> {
  /**
   * Resolved lazily on each get(), not when the factory is constructed.
   */
  private final Provider<Application> applicationProvider;

  public AppRestartRecordProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppRestartRecordProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static AppRestartRecordProvider_Factory create(Provider<Application> applicationProvider) {
    return new AppRestartRecordProvider_Factory(applicationProvider);
  }

  public static AppRestartRecordProvider newInstance(Application application) {
    return new AppRestartRecordProvider(application);
  }
}
