/*
 * Builds DefaultSpaceListCombinedTrackerFactory objects for Dagger from three providers: a user
 * tracker, an experience tracker and a home-screen tab Apdex tracker. The container calls get(),
 * which takes one value from each provider and hands them to newInstance. newInstance then calls
 * the constructor with the three trackers in that fixed order.
 */
package com.atlassian.android.confluence.core.feature.tree.space;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSpaceListCombinedTrackerFactory_Factory implements Factory<DefaultSpaceListCombinedTrackerFactory> {
  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  private final Provider<HomeScreenTabApdexTracker> apdexTrackerProvider;

  public DefaultSpaceListCombinedTrackerFactory_Factory(
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<HomeScreenTabApdexTracker> apdexTrackerProvider) {
    this.userTrackerProvider = userTrackerProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.apdexTrackerProvider = apdexTrackerProvider;
  }

  @Override
  public DefaultSpaceListCombinedTrackerFactory get() {
    // Each call asks every provider again, so whether the three trackers are shared or fresh
    // depends on how those providers are scoped. This method adds no caching of its own.
    return newInstance(userTrackerProvider.get(), experienceTrackerProvider.get(), apdexTrackerProvider.get());
  }

  public static DefaultSpaceListCombinedTrackerFactory_Factory create(
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<HomeScreenTabApdexTracker> apdexTrackerProvider) {
    return new DefaultSpaceListCombinedTrackerFactory_Factory(userTrackerProvider, experienceTrackerProvider, apdexTrackerProvider);
  }

  /**
   * Calls the constructor directly with no providers involved, for callers that already hold all
   * three trackers.
   */
  public static DefaultSpaceListCombinedTrackerFactory newInstance(ConnieUserTracker userTracker,
      ExperienceTracker experienceTracker, HomeScreenTabApdexTracker apdexTracker) {
    return new DefaultSpaceListCombinedTrackerFactory(userTracker, experienceTracker, apdexTracker);
  }
}
