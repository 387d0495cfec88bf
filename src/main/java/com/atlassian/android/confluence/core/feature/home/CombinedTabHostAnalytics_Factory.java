/*
 * Builds CombinedTabHostAnalytics objects for Dagger from an apdex tracker and a user tracker.
 * create() and the constructor just store the two providers, and get() resolves them and passes
 * the results to newInstance. newInstance can also be called directly with trackers that already
 * exist.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedTabHostAnalytics_Factory implements Factory<CombinedTabHostAnalytics> {
  private final Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  public CombinedTabHostAnalytics_Factory(
      Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    this.confluenceApdexTrackerProvider = confluenceApdexTrackerProvider;
    this.userTrackerProvider = userTrackerProvider;
  }

  @Override
  public CombinedTabHostAnalytics get() {
    // Both providers are resolved on every get(), so whether two analytics objects share trackers
    // depends on how those providers are bound, not on this factory.
    return newInstance(confluenceApdexTrackerProvider.get(), userTrackerProvider.get());
  }

  public static CombinedTabHostAnalytics_Factory create(
      Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider,
      Provider<ConnieUserTracker> userTrackerProvider) {
    return new CombinedTabHostAnalytics_Factory(confluenceApdexTrackerProvider, userTrackerProvider);
  }

  public static CombinedTabHostAnalytics newInstance(
      ConfluenceSessionApdexTracker confluenceApdexTracker, ConnieUserTracker userTracker) {
    return new CombinedTabHostAnalytics(confluenceApdexTracker, userTracker);
  }
}
