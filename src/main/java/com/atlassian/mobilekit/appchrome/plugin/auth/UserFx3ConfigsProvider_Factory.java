/*
 * Supplies UserFx3ConfigsProvider instances to dependency injection from an application, a
 * signed-in account provider, an Fx3Configuration and user-level analytics tracking, each held as
 * a javax.inject Provider. get() resolves the four providers and passes the values through
 * newInstance to the constructor in that order. It matches SiteFx3ConfigsProvider_Factory except
 * that no AuthSiteProvider is taken.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFx3ConfigsProvider_Factory implements Factory<UserFx3ConfigsProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<Fx3Configuration> fx3ConfigurationProvider;

  private final Provider<AtlassianUserTracking> analyticsProvider;

  public UserFx3ConfigsProvider_Factory(Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Fx3Configuration> fx3ConfigurationProvider,
      Provider<AtlassianUserTracking> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.fx3ConfigurationProvider = fx3ConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserFx3ConfigsProvider get() {
    // Every get() resolves the providers in argument order and returns a new
    // UserFx3ConfigsProvider rather than a cached one.
    return newInstance(applicationProvider.get(), signedInAuthAccountProvider.get(), fx3ConfigurationProvider.get(), analyticsProvider.get());
  }

  public static UserFx3ConfigsProvider_Factory create(
      Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<Fx3Configuration> fx3ConfigurationProvider,
      Provider<AtlassianUserTracking> analyticsProvider) {
    return new UserFx3ConfigsProvider_Factory(applicationProvider, signedInAuthAccountProvider, fx3ConfigurationProvider, analyticsProvider);
  }

  public static UserFx3ConfigsProvider newInstance(Application application,
      SignedInAuthAccountProvider signedInAuthAccountProvider,
      Fx3Configuration fx3Configuration, AtlassianUserTracking analytics) {
    return new UserFx3ConfigsProvider(application, signedInAuthAccountProvider, fx3Configuration, analytics);
  }
}
