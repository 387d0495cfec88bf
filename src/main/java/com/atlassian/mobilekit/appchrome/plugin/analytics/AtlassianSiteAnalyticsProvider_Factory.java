/*
 * Dagger factory for AtlassianSiteAnalyticsProvider. On each call, get() resolves the anonymous
 * tracker, the signed-in account provider and the site provider, in that order. It passes them to
 * newInstance, which constructs a new AtlassianSiteAnalyticsProvider with no caching. create() is
 * how the Dagger component obtains this factory, and newInstance constructs the provider from
 * instances already in hand.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AtlassianSiteAnalyticsProvider from the anonymous tracker, the signed-in account provider and the site provider.
 */
public final class AtlassianSiteAnalyticsProvider_Factory implements Factory<AtlassianSiteAnalyticsProvider> {
  /**
   * Despite its name, this field is a Provider of the anonymous tracker; get() reads it on every
   * call.
   */
  private final Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider;

  /**
   * A SignedInAuthAccountProvider wrapped in a javax.inject Provider, hence the doubled suffix;
   * resolved per get().
   */
  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider;

  /**
   * The same wrapping applies to AuthSiteProvider from the login package.
   */
  private final Provider<AuthSiteProvider> authSiteProviderProvider;

  public AtlassianSiteAnalyticsProvider_Factory(Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider,
      Provider<AuthSiteProvider> authSiteProviderProvider) {
    this.anonymousAnalyticsProvider = anonymousAnalyticsProvider;
    this.signedInAuthAccountProviderProvider = signedInAuthAccountProviderProvider;
    this.authSiteProviderProvider = authSiteProviderProvider;
  }

  @Override
  public AtlassianSiteAnalyticsProvider get() {
    return newInstance(anonymousAnalyticsProvider.get(), signedInAuthAccountProviderProvider.get(), authSiteProviderProvider.get());
  }

  public static AtlassianSiteAnalyticsProvider_Factory create(Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider,
      Provider<AuthSiteProvider> authSiteProviderProvider) {
    return new AtlassianSiteAnalyticsProvider_Factory(anonymousAnalyticsProvider, signedInAuthAccountProviderProvider, authSiteProviderProvider);
  }

  /**
   * Argument order must match the AtlassianSiteAnalyticsProvider constructor: tracker, account
   * provider, then site provider.
   */
  public static AtlassianSiteAnalyticsProvider newInstance(AtlassianAnonymousTracking anonymousAnalytics, SignedInAuthAccountProvider signedInAuthAccountProvider, AuthSiteProvider authSiteProvider) {
    return new AtlassianSiteAnalyticsProvider(anonymousAnalytics, signedInAuthAccountProvider, authSiteProvider);
  }
}
