/*
 * Supplies RecentlyViewedPagesFragment instances to Dagger through constructor injection of a list
 * loader, an error dispatcher and a combined tracker. The constructor and create() only store the
 * three providers. get() resolves them and calls newInstance(), which runs the fragment's
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.feature.recentlyviewed.flight.RecentlyViewedPagesListLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedPagesFragment_Factory implements Factory<RecentlyViewedPagesFragment> {
  private final Provider<RecentlyViewedPagesListLoader> loaderProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * The field is typed to RecentlyViewedPagesCombinedTracker rather than the Default class, so the
   * binding behind this provider decides which concrete tracker the fragment gets.
   */
  private final Provider<RecentlyViewedPagesCombinedTracker> trackerProvider;

  public RecentlyViewedPagesFragment_Factory(
      Provider<RecentlyViewedPagesListLoader> loaderProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<RecentlyViewedPagesCombinedTracker> trackerProvider) {
    this.loaderProvider = loaderProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RecentlyViewedPagesFragment get() {
    // Every call produces a new fragment with freshly resolved dependencies, and nothing is reused
    // between calls.
    return newInstance(loaderProvider.get(), errorDispatcherProvider.get(), trackerProvider.get());
  }

  public static RecentlyViewedPagesFragment_Factory create(
      Provider<RecentlyViewedPagesListLoader> loaderProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<RecentlyViewedPagesCombinedTracker> trackerProvider) {
    return new RecentlyViewedPagesFragment_Factory(loaderProvider, errorDispatcherProvider, trackerProvider);
  }

  public static RecentlyViewedPagesFragment newInstance(RecentlyViewedPagesListLoader loader,
      ErrorDispatcher errorDispatcher, RecentlyViewedPagesCombinedTracker tracker) {
    return new RecentlyViewedPagesFragment(loader, errorDispatcher, tracker);
  }
}
