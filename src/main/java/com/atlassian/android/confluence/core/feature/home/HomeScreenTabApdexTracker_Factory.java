/*
 * Builds home-screen tab Apdex trackers for Dagger: the factory keeps providers for a session
 * Apdex tracker and a tab monitor, and each get() call takes one value from each provider and
 * passes them to newInstance, which returns a DefaultHomeScreenTabApdexTracker.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenTabApdexTracker_Factory implements Factory<HomeScreenTabApdexTracker> {
  private final Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider;

  private final Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider;

  public HomeScreenTabApdexTracker_Factory(
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider,
      Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider) {
    this.apdexTrackerProvider = apdexTrackerProvider;
    this.homeScreenTabMonitorProvider = homeScreenTabMonitorProvider;
  }

  @Override
  public HomeScreenTabApdexTracker get() {
    // Nothing is cached here, so every call asks both providers again, the Apdex tracker first and
    // then the monitor.
    return newInstance(apdexTrackerProvider.get(), homeScreenTabMonitorProvider.get());
  }

  public static HomeScreenTabApdexTracker_Factory create(
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider,
      Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider) {
    return new HomeScreenTabApdexTracker_Factory(apdexTrackerProvider, homeScreenTabMonitorProvider);
  }

  /**
   * Lets callers build the tracker from dependencies they already hold, without providers; both
   * arguments go straight into the constructor in the same order.
   */
  public static HomeScreenTabApdexTracker newInstance(ConfluenceSessionApdexTracker apdexTracker,
      HomeScreenTabMonitor homeScreenTabMonitor) {
    return new DefaultHomeScreenTabApdexTracker(apdexTracker, homeScreenTabMonitor);
  }
}
