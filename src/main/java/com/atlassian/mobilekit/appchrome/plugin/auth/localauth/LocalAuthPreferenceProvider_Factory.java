/*
 * Supplies LocalAuthPreferenceProvider instances to dependency injection from a single Application
 * provider. get() resolves that provider and passes the application to newInstance, which calls
 * the constructor, so every get() returns a new LocalAuthPreferenceProvider.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAuthPreferenceProvider_Factory implements Factory<LocalAuthPreferenceProvider> {
  private final Provider<Application> applicationProvider;

  public LocalAuthPreferenceProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalAuthPreferenceProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static LocalAuthPreferenceProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new LocalAuthPreferenceProvider_Factory(applicationProvider);
  }

  public static LocalAuthPreferenceProvider newInstance(Application application) {
    return new LocalAuthPreferenceProvider(application);
  }
}
