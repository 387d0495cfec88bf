/*
 * Builds DefaultShortlinkIntentResolver objects for Dagger from three providers: the Application,
 * the AtlassianURLShortener and the ConnieUserTracker. create only stores the providers, so no
 * dependency is fetched until get() runs. Each get() then takes one value from every provider and
 * passes them to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink;

import android.app.Application;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.urlshortener.AtlassianURLShortener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * com.atlassian.android.confluence.core.common.internal.deeplink.DefaultShortlinkIntentResolver.
 *
 * @see Factory
 */
public final class DefaultShortlinkIntentResolver_Factory implements Factory<DefaultShortlinkIntentResolver> {
  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianURLShortener> atlassianURLShortenerProvider;

  private final Provider<ConnieUserTracker> trackerProvider;

  public DefaultShortlinkIntentResolver_Factory(Provider<Application> applicationProvider,
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider,
      Provider<ConnieUserTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.atlassianURLShortenerProvider = atlassianURLShortenerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DefaultShortlinkIntentResolver get() {
    // The providers are resolved in constructor-argument order on every call. This factory caches
    // nothing, so whether callers share one resolver depends on what the providers return.
    return newInstance(applicationProvider.get(), atlassianURLShortenerProvider.get(), trackerProvider.get());
  }

  public static DefaultShortlinkIntentResolver_Factory create(Provider<Application> applicationProvider,
      Provider<AtlassianURLShortener> atlassianURLShortenerProvider,
      Provider<ConnieUserTracker> trackerProvider) {
    return new DefaultShortlinkIntentResolver_Factory(applicationProvider, atlassianURLShortenerProvider, trackerProvider);
  }

  /**
   * Skips the providers for callers that already hold all three dependencies; the arguments reach
   * the constructor unchecked.
   */
  public static DefaultShortlinkIntentResolver newInstance(Application application,
      AtlassianURLShortener atlassianURLShortener, ConnieUserTracker tracker) {
    return new DefaultShortlinkIntentResolver(application, atlassianURLShortener, tracker);
  }
}
