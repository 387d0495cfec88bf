/*
 * Dagger factory for DebouncingDeeplinkAnalytics. get() resolves the analytics tracker and the
 * SiteSelectRequestParser on each call and hands them to newInstance. Each call therefore builds a
 * new instance, and nothing beyond these two dependencies is passed in.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login;

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParser;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DebouncingDeeplinkAnalytics through its two-argument constructor, which times with elapsedRealtime.
 */
public final class DebouncingDeeplinkAnalytics_Factory implements Factory<DebouncingDeeplinkAnalytics> {
  /**
   * The full AtlassianAnalyticsTracking, not the anonymous tracker that the analytics package
   * factories take.
   */
  private final Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider;

  /**
   * Parser from the auth scopes package; like the tracker, it is resolved per get().
   */
  private final Provider<SiteSelectRequestParser> siteSelectRequestParserProvider;

  public DebouncingDeeplinkAnalytics_Factory(Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider,
      Provider<SiteSelectRequestParser> siteSelectRequestParserProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.siteSelectRequestParserProvider = siteSelectRequestParserProvider;
  }

  @Override
  public DebouncingDeeplinkAnalytics get() {
    return newInstance(analyticsTrackerProvider.get(), siteSelectRequestParserProvider.get());
  }

  public static DebouncingDeeplinkAnalytics_Factory create(Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider,
      Provider<SiteSelectRequestParser> siteSelectRequestParserProvider) {
    return new DebouncingDeeplinkAnalytics_Factory(analyticsTrackerProvider, siteSelectRequestParserProvider);
  }

  /**
   * Passes the tracker, then the parser, matching the constructor's parameter order.
   */
  public static DebouncingDeeplinkAnalytics newInstance(AtlassianAnalyticsTracking analyticsTracker, SiteSelectRequestParser siteSelectRequestParser) {
    return new DebouncingDeeplinkAnalytics(analyticsTracker, siteSelectRequestParser);
  }
}
