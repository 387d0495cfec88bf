/*
 * Exposes a NotificationAnalyticsDelegate for injection. It takes a
 * DefaultNotificationAnalyticsDelegate from its provider and passes it to
 * NotificationsModule.provideNotificationAnalyticsDelegate, so callers of get() receive the
 * interface type while the module decides what is returned.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.DefaultNotificationAnalyticsDelegate;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationAnalyticsDelegateFactory implements Factory<NotificationAnalyticsDelegate> {
  private final NotificationsModule module;

  private final Provider<DefaultNotificationAnalyticsDelegate> implProvider;

  public NotificationsModule_ProvideNotificationAnalyticsDelegateFactory(
      NotificationsModule module,
      Provider<DefaultNotificationAnalyticsDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationAnalyticsDelegate get() {
    // The implementation is fetched from its provider on every call, and this class doesn't keep
    // the result between calls.
    return provideNotificationAnalyticsDelegate(module, implProvider.get());
  }

  public static NotificationsModule_ProvideNotificationAnalyticsDelegateFactory create(
      NotificationsModule module,
      Provider<DefaultNotificationAnalyticsDelegate> implProvider) {
    return new NotificationsModule_ProvideNotificationAnalyticsDelegateFactory(module, implProvider);
  }

  public static NotificationAnalyticsDelegate provideNotificationAnalyticsDelegate(
      NotificationsModule instance, DefaultNotificationAnalyticsDelegate impl) {
    // A null result from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationAnalyticsDelegate(impl));
  }
}
