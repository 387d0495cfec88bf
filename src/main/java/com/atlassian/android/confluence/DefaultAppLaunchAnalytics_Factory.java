/*
 * Builds DefaultAppLaunchAnalytics objects for Dagger. get pulls an AtlassianAnalyticsTracking
 * from the held provider and passes it to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppLaunchAnalytics_Factory implements Factory<DefaultAppLaunchAnalytics> {
  private final Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider;

  public DefaultAppLaunchAnalytics_Factory(
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DefaultAppLaunchAnalytics get() {
    // The provider is queried on every call, so each get yields a new DefaultAppLaunchAnalytics
    // wrapping whatever tracker the provider returns at that moment.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static DefaultAppLaunchAnalytics_Factory create(
      Provider<AtlassianAnalyticsTracking> analyticsTrackerProvider) {
    return new DefaultAppLaunchAnalytics_Factory(analyticsTrackerProvider);
  }

  public static DefaultAppLaunchAnalytics newInstance(AtlassianAnalyticsTracking analyticsTracker) {
    return new DefaultAppLaunchAnalytics(analyticsTracker);
  }
}
