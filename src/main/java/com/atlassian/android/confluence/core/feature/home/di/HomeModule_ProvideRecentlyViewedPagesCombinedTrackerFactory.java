/*
 * Exposes DefaultRecentlyViewedPagesCombinedTracker as the RecentlyViewedPagesCombinedTracker
 * interface through HomeModule. On every get(), the factory resolves the concrete tracker, hands
 * it to the module's provideRecentlyViewedPagesCombinedTracker method, and returns the result
 * after a non-null check, so injection sites depend only on the interface type.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedPagesCombinedTracker;
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesCombinedTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRecentlyViewedPagesCombinedTrackerFactory implements Factory<RecentlyViewedPagesCombinedTracker> {
  private final HomeModule module;

  private final Provider<DefaultRecentlyViewedPagesCombinedTracker> implProvider;

  public HomeModule_ProvideRecentlyViewedPagesCombinedTrackerFactory(HomeModule module,
      Provider<DefaultRecentlyViewedPagesCombinedTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RecentlyViewedPagesCombinedTracker get() {
    return provideRecentlyViewedPagesCombinedTracker(module, implProvider.get());
  }

  public static HomeModule_ProvideRecentlyViewedPagesCombinedTrackerFactory create(
      HomeModule module,
      Provider<DefaultRecentlyViewedPagesCombinedTracker> implProvider) {
    return new HomeModule_ProvideRecentlyViewedPagesCombinedTrackerFactory(module, implProvider);
  }

  public static RecentlyViewedPagesCombinedTracker provideRecentlyViewedPagesCombinedTracker(
      HomeModule instance, DefaultRecentlyViewedPagesCombinedTracker impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null;
    // otherwise the value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentlyViewedPagesCombinedTracker(impl));
  }
}
