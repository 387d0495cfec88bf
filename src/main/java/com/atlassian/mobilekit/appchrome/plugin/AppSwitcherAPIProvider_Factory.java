/*
 * Dagger factory for AppSwitcherAPIProvider. get() resolves the Application first and the
 * anonymous tracker second, then hands both to newInstance. Each call therefore constructs a new
 * AppSwitcherAPIProvider. create() is how the Dagger component obtains this factory, and
 * newInstance builds one from instances the component already holds.
 */
package com.atlassian.mobilekit.appchrome.plugin;

import android.app.Application;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AppSwitcherAPIProvider from the application and the anonymous tracker.
 */
public final class AppSwitcherAPIProvider_Factory implements Factory<AppSwitcherAPIProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  public AppSwitcherAPIProvider_Factory(Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    this.applicationProvider = applicationProvider;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
  }

  @Override
  public AppSwitcherAPIProvider get() {
    // Nothing is cached: every call constructs a new AppSwitcherAPIProvider from whatever the two
    // providers return at that moment.
    return newInstance(applicationProvider.get(), atlassianAnonymousTrackingProvider.get());
  }

  public static AppSwitcherAPIProvider_Factory create(Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    return new AppSwitcherAPIProvider_Factory(applicationProvider, atlassianAnonymousTrackingProvider);
  }

  public static AppSwitcherAPIProvider newInstance(Application application, AtlassianAnonymousTracking atlassianAnonymousTracking) {
    return new AppSwitcherAPIProvider(application, atlassianAnonymousTracking);
  }
}
