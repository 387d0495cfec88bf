/*
 * Supplies DefaultRecentlyViewedPagesCombinedTracker objects to Dagger by pairing a
 * HomeScreenTabApdexTracker with a ConnieUserTracker. The two providers are kept as they are and
 * resolved only when get() runs, and get() then delegates to newInstance() for construction.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRecentlyViewedPagesCombinedTracker_Factory implements Factory<DefaultRecentlyViewedPagesCombinedTracker> {
  private final Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public DefaultRecentlyViewedPagesCombinedTracker_Factory(
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.homeScreenTabApdexTrackerProvider = homeScreenTabApdexTrackerProvider;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public DefaultRecentlyViewedPagesCombinedTracker get() {
    // The Apdex tracker is fetched first and the user tracker second, matching the constructor's
    // parameter order, and a new combined tracker is created on every call.
    return newInstance(homeScreenTabApdexTrackerProvider.get(), connieUserTrackerProvider.get());
  }

  public static DefaultRecentlyViewedPagesCombinedTracker_Factory create(
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new DefaultRecentlyViewedPagesCombinedTracker_Factory(homeScreenTabApdexTrackerProvider, connieUserTrackerProvider);
  }

  /**
   * Skips the providers entirely, so code that already holds both trackers can build the combined
   * tracker directly.
   */
  public static DefaultRecentlyViewedPagesCombinedTracker newInstance(
      HomeScreenTabApdexTracker homeScreenTabApdexTracker, ConnieUserTracker connieUserTracker) {
    return new DefaultRecentlyViewedPagesCombinedTracker(homeScreenTabApdexTracker, connieUserTracker);
  }
}
