/*
 * Builds NotificationFilterDialogFragment for Dagger by passing three dependencies to its
 * constructor: the filter state accessor, the filter state setter and the notification analytics
 * delegate. The factory instance holds one Provider for each, and on every get() it pulls one
 * value from each, in that fixed order, and hands them to newInstance. The static create wraps
 * providers into a factory, while newInstance builds a fragment straight from values the caller
 * already has.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateSetter;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFilterDialogFragment_Factory implements Factory<NotificationFilterDialogFragment> {
  /**
   * The factory stores the Provider and does not resolve it here, so the accessor is fetched only
   * when get() runs. Whether repeated calls return a fresh or a shared object depends on how that
   * provider is bound.
   */
  private final Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider;

  private final Provider<NotificationFilterStateSetter> notificationFilterStateSetterProvider;

  private final Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider;

  public NotificationFilterDialogFragment_Factory(
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationFilterStateSetter> notificationFilterStateSetterProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider) {
    this.notificationFilterStateAccessorProvider = notificationFilterStateAccessorProvider;
    this.notificationFilterStateSetterProvider = notificationFilterStateSetterProvider;
    this.notificationAnalyticsDelegateProvider = notificationAnalyticsDelegateProvider;
  }

  @Override
  public NotificationFilterDialogFragment get() {
    // Each call asks every provider once and returns a new fragment, because newInstance always
    // invokes the constructor.
    return newInstance(notificationFilterStateAccessorProvider.get(), notificationFilterStateSetterProvider.get(), notificationAnalyticsDelegateProvider.get());
  }

  public static NotificationFilterDialogFragment_Factory create(
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<NotificationFilterStateSetter> notificationFilterStateSetterProvider,
      Provider<NotificationAnalyticsDelegate> notificationAnalyticsDelegateProvider) {
    return new NotificationFilterDialogFragment_Factory(notificationFilterStateAccessorProvider, notificationFilterStateSetterProvider, notificationAnalyticsDelegateProvider);
  }

  /**
   * This method uses no providers, and its argument order must match the fragment constructor:
   * accessor, then setter, then delegate.
   */
  public static NotificationFilterDialogFragment newInstance(
      NotificationFilterStateAccessor notificationFilterStateAccessor,
      NotificationFilterStateSetter notificationFilterStateSetter,
      NotificationAnalyticsDelegate notificationAnalyticsDelegate) {
    return new NotificationFilterDialogFragment(notificationFilterStateAccessor, notificationFilterStateSetter, notificationAnalyticsDelegate);
  }
}
