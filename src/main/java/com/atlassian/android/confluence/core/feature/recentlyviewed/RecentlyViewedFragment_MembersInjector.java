/*
 * Fills the dependency fields of a RecentlyViewedFragment. The injector holds three Providers, and
 * injectMembers pulls one value from each and writes it into the fragment. The message delegate
 * goes through the LceListAwareFragment injector's static setter. The tracker and analytics use
 * this class's static setters, which assign the fragment's fields directly and can also be called
 * on their own.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed;

import com.atlassian.android.confluence.core.common.arch.lce.LceListAwareFragment_MembersInjector;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedFragment_MembersInjector implements MembersInjector<RecentlyViewedFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider;

  private final Provider<RecentlyViewedAnalytics> recentlyUsedAnalyticsProvider;

  /**
   * The Providers are only stored here and nothing is fetched from them until injectMembers runs.
   */
  public RecentlyViewedFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<RecentlyViewedAnalytics> recentlyUsedAnalyticsProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.homeScreenTabApdexTrackerProvider = homeScreenTabApdexTrackerProvider;
    this.recentlyUsedAnalyticsProvider = recentlyUsedAnalyticsProvider;
  }

  public static MembersInjector<RecentlyViewedFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<RecentlyViewedAnalytics> recentlyUsedAnalyticsProvider) {
    return new RecentlyViewedFragment_MembersInjector(messageDelegateProvider, homeScreenTabApdexTrackerProvider, recentlyUsedAnalyticsProvider);
  }

  @Override
  public void injectMembers(RecentlyViewedFragment instance) {
    // Each Provider is queried on every injectMembers call, so whether repeat injections share
    // instances depends on the Provider's own scoping.
    LceListAwareFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    injectHomeScreenTabApdexTracker(instance, homeScreenTabApdexTrackerProvider.get());
    injectRecentlyUsedAnalytics(instance, recentlyUsedAnalyticsProvider.get());
  }

  /**
   * This is static so a single field can be set without building an injector, and it does no null
   * check on the value.
   */
  public static void injectHomeScreenTabApdexTracker(RecentlyViewedFragment instance,
      HomeScreenTabApdexTracker homeScreenTabApdexTracker) {
    instance.homeScreenTabApdexTracker = homeScreenTabApdexTracker;
  }

  public static void injectRecentlyUsedAnalytics(RecentlyViewedFragment instance,
      RecentlyViewedAnalytics recentlyUsedAnalytics) {
    instance.recentlyUsedAnalytics = recentlyUsedAnalytics;
  }
}
