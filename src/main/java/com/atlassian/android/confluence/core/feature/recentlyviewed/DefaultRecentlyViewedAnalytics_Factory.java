/*
 * Creates DefaultRecentlyViewedAnalytics for Dagger from a single ConnieUserTracker provider.
 * get() resolves the tracker and passes it to newInstance, which can also be called directly when
 * a tracker is already at hand.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRecentlyViewedAnalytics_Factory implements Factory<DefaultRecentlyViewedAnalytics> {
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public DefaultRecentlyViewedAnalytics_Factory(
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public DefaultRecentlyViewedAnalytics get() {
    // Nothing is cached here: every call resolves the provider again and returns a newly
    // constructed analytics object.
    return newInstance(connieUserTrackerProvider.get());
  }

  public static DefaultRecentlyViewedAnalytics_Factory create(
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new DefaultRecentlyViewedAnalytics_Factory(connieUserTrackerProvider);
  }

  public static DefaultRecentlyViewedAnalytics newInstance(ConnieUserTracker connieUserTracker) {
    return new DefaultRecentlyViewedAnalytics(connieUserTracker);
  }
}
