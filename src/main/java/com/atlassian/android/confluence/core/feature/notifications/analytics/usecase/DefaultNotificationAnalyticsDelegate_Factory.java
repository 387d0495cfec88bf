/*
 * Builds DefaultNotificationAnalyticsDelegate instances for Dagger from three providers: a user
 * tracker, a notification filter state accessor and an experience tracker. create wraps the
 * providers in a factory. Each get() asks every provider for a value and passes the three values
 * to newInstance, which calls the delegate's constructor. newInstance can also be called directly
 * when the caller already holds the three dependencies.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationFilterStateAccessor;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNotificationAnalyticsDelegate_Factory implements Factory<DefaultNotificationAnalyticsDelegate> {
  private final Provider<ConnieUserTracker> connieUserTrackerProvider;

  private final Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public DefaultNotificationAnalyticsDelegate_Factory(
      Provider<ConnieUserTracker> connieUserTrackerProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.connieUserTrackerProvider = connieUserTrackerProvider;
    this.notificationFilterStateAccessorProvider = notificationFilterStateAccessorProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public DefaultNotificationAnalyticsDelegate get() {
    // The providers are queried in constructor-argument order on every call, so each get() builds
    // a new delegate. Whether the dependencies inside it are shared depends on how each provider
    // is scoped.
    return newInstance(connieUserTrackerProvider.get(), notificationFilterStateAccessorProvider.get(), experienceTrackerProvider.get());
  }

  /**
   * Holds no state beyond the three providers, so repeated calls with the same providers give
   * equivalent factories.
   */
  public static DefaultNotificationAnalyticsDelegate_Factory create(
      Provider<ConnieUserTracker> connieUserTrackerProvider,
      Provider<NotificationFilterStateAccessor> notificationFilterStateAccessorProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new DefaultNotificationAnalyticsDelegate_Factory(connieUserTrackerProvider, notificationFilterStateAccessorProvider, experienceTrackerProvider);
  }

  /**
   * A plain constructor call with no provider lookups; the argument order must match the
   * delegate's constructor.
   */
  public static DefaultNotificationAnalyticsDelegate newInstance(
      ConnieUserTracker connieUserTracker,
      NotificationFilterStateAccessor notificationFilterStateAccessor,
      ExperienceTracker experienceTracker) {
    return new DefaultNotificationAnalyticsDelegate(connieUserTracker, notificationFilterStateAccessor, experienceTracker);
  }
}
