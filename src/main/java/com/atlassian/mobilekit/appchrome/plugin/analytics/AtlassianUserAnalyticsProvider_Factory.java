/*
 * Dagger factory for AtlassianUserAnalyticsProvider. It takes the same first two dependencies as
 * AtlassianSiteAnalyticsProvider_Factory, the anonymous tracker and the signed-in account
 * provider, but no AuthSiteProvider. get() resolves both on each call and passes them to
 * newInstance, so every call builds a new AtlassianUserAnalyticsProvider.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AtlassianUserAnalyticsProvider from the anonymous tracker and the signed-in account provider.
 */
public final class AtlassianUserAnalyticsProvider_Factory implements Factory<AtlassianUserAnalyticsProvider> {
  /**
   * Holds a Provider of the tracker despite the field's name; it is resolved anew on each get().
   */
  private final Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider;

  public AtlassianUserAnalyticsProvider_Factory(Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider) {
    this.anonymousAnalyticsProvider = anonymousAnalyticsProvider;
    this.signedInAuthAccountProviderProvider = signedInAuthAccountProviderProvider;
  }

  @Override
  public AtlassianUserAnalyticsProvider get() {
    // The tracker is fetched before the account provider.
    return newInstance(anonymousAnalyticsProvider.get(), signedInAuthAccountProviderProvider.get());
  }

  public static AtlassianUserAnalyticsProvider_Factory create(Provider<AtlassianAnonymousTracking> anonymousAnalyticsProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider) {
    return new AtlassianUserAnalyticsProvider_Factory(anonymousAnalyticsProvider, signedInAuthAccountProviderProvider);
  }

  /**
   * Parameter order mirrors the AtlassianUserAnalyticsProvider constructor: tracker first, account
   * provider second.
   */
  public static AtlassianUserAnalyticsProvider newInstance(AtlassianAnonymousTracking anonymousAnalytics, SignedInAuthAccountProvider signedInAuthAccountProvider) {
    return new AtlassianUserAnalyticsProvider(anonymousAnalytics, signedInAuthAccountProvider);
  }
}
