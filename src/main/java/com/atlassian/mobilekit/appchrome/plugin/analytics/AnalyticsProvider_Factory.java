/*
 * Dagger factory that builds an AnalyticsProvider from an AtlassianAnonymousTracking instance.
 * get() takes the tracker from trackerProvider at call time and delegates to newInstance, so each
 * call yields a new AnalyticsProvider.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AnalyticsProvider around the injected anonymous tracker.
 */
public final class AnalyticsProvider_Factory implements Factory<AnalyticsProvider> {
  /**
   * Held as a Provider so that the tracker is resolved on each get(), not at construction.
   */
  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public AnalyticsProvider_Factory(Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsProvider get() {
    return newInstance(trackerProvider.get());
  }

  public static AnalyticsProvider_Factory create(Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new AnalyticsProvider_Factory(trackerProvider);
  }

  public static AnalyticsProvider newInstance(AtlassianAnonymousTracking tracker) {
    return new AnalyticsProvider(tracker);
  }
}
