/*
 * Sets the five injected fields of an existing NotificationListView from Providers: the home
 * screen tab Apdex tracker, the analytics delegate, the list adapter, the filter-state accessor
 * and the experience logger. injectMembers reads each provider once and assigns the result
 * directly; no base class injector is involved. The analytics delegate and filter-state accessor
 * types are also injected into NotificationListPresenter, so whether the view and the presenter
 * share those objects depends on how their bindings are scoped.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListView_MembersInjector implements MembersInjector<NotificationListView> {
  private final Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider;

  private final Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider;

  private final Provider<NotificationListAdapter> notificationListAdapterProvider;

  private final Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider;

  private final Provider<NotificationExperienceLogger> notificationExperienceLoggerProvider;

  /**
   * Only keeps the five providers; nothing is fetched until injectMembers runs.
   */
  public NotificationListView_MembersInjector(
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<NotificationListAdapter> notificationListAdapterProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationExperienceLogger> notificationExperienceLoggerProvider) {
    this.homeScreenTabApdexTrackerProvider = homeScreenTabApdexTrackerProvider;
    this.notificationAnalyticsDelegateProvider = notificationAnalyticsDelegateProvider;
    this.notificationListAdapterProvider = notificationListAdapterProvider;
    this.notificationFilterStateAccessorProvider = notificationFilterStateAccessorProvider;
    this.notificationExperienceLoggerProvider = notificationExperienceLoggerProvider;
  }

  /**
   * Forwards the providers in constructor order; every type differs here, so a mismatch in the
   * order would fail to compile.
   */
  public static MembersInjector<NotificationListView> create(
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider,
      Provider<NotificationListAdapter> notificationListAdapterProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationExperienceLogger> notificationExperienceLoggerProvider) {
    return new NotificationListView_MembersInjector(homeScreenTabApdexTrackerProvider, notificationAnalyticsDelegateProvider, notificationListAdapterProvider, notificationFilterStateAccessorProvider, notificationExperienceLoggerProvider);
  }

  @Override
  public void injectMembers(NotificationListView instance) {
    injectHomeScreenTabApdexTracker(instance, homeScreenTabApdexTrackerProvider.get());
    injectNotificationAnalyticsDelegate(instance, notificationAnalyticsDelegateProvider.get());
    // The adapter also comes from a Provider, so the view holds whatever adapter instance the
    // binding yields at injection time.
    injectNotificationListAdapter(instance, notificationListAdapterProvider.get());
    injectNotificationFilterStateAccessor(instance, notificationFilterStateAccessorProvider.get());
    injectNotificationExperienceLogger(instance, notificationExperienceLoggerProvider.get());
  }

  /**
   * Assigns directly to the view's field, which therefore must be visible from this package; a
   * null argument is stored unchanged.
   */
  public static void injectHomeScreenTabApdexTracker(NotificationListView instance,
      HomeScreenTabApdexTracker homeScreenTabApdexTracker) {
    instance.homeScreenTabApdexTracker = homeScreenTabApdexTracker;
  }

  public static void injectNotificationAnalyticsDelegate(NotificationListView instance,
      NotificationAnalyticsDelegate notificationAnalyticsDelegate) {
    instance.notificationAnalyticsDelegate = notificationAnalyticsDelegate;
  }

  /**
   * Replaces any adapter previously set on the view; nothing here attaches the adapter to a list.
   */
  public static void injectNotificationListAdapter(NotificationListView instance,
      NotificationListAdapter notificationListAdapter) {
    instance.notificationListAdapter = notificationListAdapter;
  }

  public static void injectNotificationFilterStateAccessor(NotificationListView instance,
      NotificationFilterStateAccessor notificationFilterStateAccessor) {
    instance.notificationFilterStateAccessor = notificationFilterStateAccessor;
  }

  /**
   * Last field set by injectMembers; like the others, it is a plain assignment with no validation.
   */
  public static void injectNotificationExperienceLogger(NotificationListView instance,
      NotificationExperienceLogger notificationExperienceLogger) {
    instance.notificationExperienceLogger = notificationExperienceLogger;
  }
}
