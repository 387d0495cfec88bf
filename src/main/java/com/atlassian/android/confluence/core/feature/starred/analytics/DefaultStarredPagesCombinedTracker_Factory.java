/*
 * Builds DefaultStarredPagesCombinedTracker from a home-screen tab Apdex tracker and a user
 * tracker. Both come from providers that are resolved anew on each get(), and each get() returns a
 * new combined tracker. The module factory for the analytics binding draws its concrete instance
 * from a provider of this type before exposing it through the StarredPagesCombinedTracker
 * interface.
 */
package com.atlassian.android.confluence.core.feature.starred.analytics;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultStarredPagesCombinedTracker_Factory implements Factory<DefaultStarredPagesCombinedTracker> {
  private final Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public DefaultStarredPagesCombinedTracker_Factory(
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.homeScreenTabApdexTrackerProvider = homeScreenTabApdexTrackerProvider;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public DefaultStarredPagesCombinedTracker get() {
    // The Apdex tracker is obtained before the user tracker; each call yields a separate combined
    // tracker wrapping whatever instances the two providers hand back.
    return newInstance(homeScreenTabApdexTrackerProvider.get(), connieUserTrackerProvider.get());
  }

  public static DefaultStarredPagesCombinedTracker_Factory create(
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new DefaultStarredPagesCombinedTracker_Factory(homeScreenTabApdexTrackerProvider, connieUserTrackerProvider);
  }

  /**
   * Builds the combined tracker from two trackers already in hand, with no provider involved.
   */
  public static DefaultStarredPagesCombinedTracker newInstance(
      HomeScreenTabApdexTracker homeScreenTabApdexTracker, ConnieUserTracker connieUserTracker) {
    return new DefaultStarredPagesCombinedTracker(homeScreenTabApdexTracker, connieUserTracker);
  }
}
