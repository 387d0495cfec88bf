/*
 * Builds AppInfo objects for Dagger from the Android Application; get() asks the provider for the
 * Application and passes it to newInstance(), so each call constructs a new AppInfo.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfo_Factory implements Factory<AppInfo> {
  private final Provider<Application> applicationProvider;

  public AppInfo_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInfo get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same single provider.
   */
  public static AppInfo_Factory create(Provider<Application> applicationProvider) {
    return new AppInfo_Factory(applicationProvider);
  }

  public static AppInfo newInstance(Application application) {
    return new AppInfo(application);
  }
}
