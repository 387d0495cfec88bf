/*
 * Supplies DefaultHomeScreenTabApdexTracker instances through Dagger's Factory contract. It pairs
 * a ConfluenceSessionApdexTracker provider with a HomeScreenTabMonitor provider, resolves both on
 * each get(), and passes them to newInstance for construction. create and the constructor only
 * store the providers.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHomeScreenTabApdexTracker_Factory implements Factory<DefaultHomeScreenTabApdexTracker> {
  private final Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider;

  private final Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider;

  public DefaultHomeScreenTabApdexTracker_Factory(
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider,
      Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider) {
    this.apdexTrackerProvider = apdexTrackerProvider;
    this.homeScreenTabMonitorProvider = homeScreenTabMonitorProvider;
  }

  @Override
  public DefaultHomeScreenTabApdexTracker get() {
    // The apdex tracker is resolved before the tab monitor, and each call yields a new tracker
    // object; any sharing of the two inputs depends on their providers' scoping.
    return newInstance(apdexTrackerProvider.get(), homeScreenTabMonitorProvider.get());
  }

  public static DefaultHomeScreenTabApdexTracker_Factory create(
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider,
      Provider<HomeScreenTabMonitor> homeScreenTabMonitorProvider) {
    return new DefaultHomeScreenTabApdexTracker_Factory(apdexTrackerProvider, homeScreenTabMonitorProvider);
  }

  public static DefaultHomeScreenTabApdexTracker newInstance(ConfluenceSessionApdexTracker apdexTracker,
      HomeScreenTabMonitor homeScreenTabMonitor) {
    return new DefaultHomeScreenTabApdexTracker(apdexTracker, homeScreenTabMonitor);
  }
}
