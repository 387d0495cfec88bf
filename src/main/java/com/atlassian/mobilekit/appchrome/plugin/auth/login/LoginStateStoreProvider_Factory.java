/*
 * Builds a LoginStateStoreProvider for Dagger from the Android Application, which it fetches from
 * its provider on each get() call.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginStateStoreProvider_Factory implements Factory<LoginStateStoreProvider> {
  private final Provider<Application> applicationProvider;

  public LoginStateStoreProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginStateStoreProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static LoginStateStoreProvider_Factory create(Provider<Application> applicationProvider) {
    return new LoginStateStoreProvider_Factory(applicationProvider);
  }

  /**
   * Constructs directly from an Application already in hand, skipping the provider; get() funnels
   * through here, so both paths build the object the same way.
   */
  public static LoginStateStoreProvider newInstance(Application application) {
    return new LoginStateStoreProvider(application);
  }
}
