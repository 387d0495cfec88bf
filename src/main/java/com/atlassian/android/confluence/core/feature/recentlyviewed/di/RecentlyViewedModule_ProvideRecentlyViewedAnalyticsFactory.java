/*
 * Provides RecentlyViewedAnalytics through RecentlyViewedModule.provideRecentlyViewedAnalytics
 * rather than a constructor, taking a ConnieUserTracker from its provider. The module and provider
 * are fixed at construction, and every get() calls the module method again with a freshly resolved
 * tracker.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentlyViewedModule_ProvideRecentlyViewedAnalyticsFactory implements Factory<RecentlyViewedAnalytics> {
  private final RecentlyViewedModule module;

  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  public RecentlyViewedModule_ProvideRecentlyViewedAnalyticsFactory(RecentlyViewedModule module,
      Provider<ConnieUserTracker> connieUserTrackerProvider) {
    this.module = module;
    this.connieUserTrackerProvider = connieUserTrackerProvider;
  }

  @Override
  public RecentlyViewedAnalytics get() {
    // Whether repeated calls share one analytics object depends entirely on the module method and
    // the tracker provider.
    return provideRecentlyViewedAnalytics(module, connieUserTrackerProvider.get());
  }

  public static RecentlyViewedModule_ProvideRecentlyViewedAnalyticsFactory create(
      RecentlyViewedModule module, Provider<ConnieUserTracker> connieUserTrackerProvider) {
    return new RecentlyViewedModule_ProvideRecentlyViewedAnalyticsFactory(module, connieUserTrackerProvider);
  }

  public static RecentlyViewedAnalytics provideRecentlyViewedAnalytics(RecentlyViewedModule instance,
      ConnieUserTracker connieUserTracker) {
    // A null returned by the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentlyViewedAnalytics(connieUserTracker));
  }
}
