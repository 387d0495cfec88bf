/*
 * Supplies SiteFx3ConfigsProvider instances to dependency injection from an application, a
 * signed-in account provider, a site provider, an Fx3Configuration and user-level analytics
 * tracking. Each dependency is held as a javax.inject Provider and resolved only inside get().
 * get() forwards the values to newInstance, which calls the constructor in that same five-argument
 * order. Unlike SiteConfigsProvider_Factory, no HTTP client, configs key or scope handle is
 * involved.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth;

import android.app.Application;

import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteFx3ConfigsProvider_Factory implements Factory<SiteFx3ConfigsProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<AuthSiteProvider> authSiteProvider;

  private final Provider<Fx3Configuration> fx3ConfigurationProvider;

  private final Provider<AtlassianUserTracking> analyticsProvider;

  public SiteFx3ConfigsProvider_Factory(Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> authSiteProvider,
      Provider<Fx3Configuration> fx3ConfigurationProvider,
      Provider<AtlassianUserTracking> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.authSiteProvider = authSiteProvider;
    this.fx3ConfigurationProvider = fx3ConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SiteFx3ConfigsProvider get() {
    // The providers are asked on each call in argument order, so every get() yields a new
    // SiteFx3ConfigsProvider built from freshly resolved values.
    return newInstance(applicationProvider.get(), signedInAuthAccountProvider.get(), authSiteProvider.get(), fx3ConfigurationProvider.get(), analyticsProvider.get());
  }

  public static SiteFx3ConfigsProvider_Factory create(
      Provider<Application> applicationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<AuthSiteProvider> authSiteProvider,
      Provider<Fx3Configuration> fx3ConfigurationProvider,
      Provider<AtlassianUserTracking> analyticsProvider) {
    return new SiteFx3ConfigsProvider_Factory(applicationProvider, signedInAuthAccountProvider, authSiteProvider, fx3ConfigurationProvider, analyticsProvider);
  }

  public static SiteFx3ConfigsProvider newInstance(Application application,
      SignedInAuthAccountProvider signedInAuthAccountProvider, AuthSiteProvider authSiteProvider,
      Fx3Configuration fx3Configuration, AtlassianUserTracking analytics) {
    return new SiteFx3ConfigsProvider(application, signedInAuthAccountProvider, authSiteProvider, fx3Configuration, analytics);
  }
}
