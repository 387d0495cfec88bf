/*
 * Fills five fields of an existing NotificationDismissedReceiver instead of constructing one.
 * injectMembers asks each provider for a value and writes it through a static per-field method
 * that assigns straight to the receiver's field, so those fields must be visible from this
 * package. Two providers share the Scheduler type and are told apart only by position: main is
 * second and io third in both constructor and create(), so swapping them would swap which
 * scheduler each field gets. The static inject methods can also be called on their own to set a
 * single field.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.di.rx.qualifier.Io;
import com.atlassian.android.confluence.core.di.rx.qualifier.Main;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationDismissedReceiver_MembersInjector implements MembersInjector<NotificationDismissedReceiver> {
  private final Provider<NotificationProvider> cloudNotificationProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<PushTrackEventLogger> pushTrackEventLoggerProvider;

  public NotificationDismissedReceiver_MembersInjector(
      Provider<NotificationProvider> cloudNotificationProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<PushTrackEventLogger> pushTrackEventLoggerProvider) {
    this.cloudNotificationProvider = cloudNotificationProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.pushTrackEventLoggerProvider = pushTrackEventLoggerProvider;
  }

  public static MembersInjector<NotificationDismissedReceiver> create(
      Provider<NotificationProvider> cloudNotificationProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<PushTrackEventLogger> pushTrackEventLoggerProvider) {
    return new NotificationDismissedReceiver_MembersInjector(cloudNotificationProvider, mainSchedulerProvider, ioSchedulerProvider, errorDispatcherProvider, pushTrackEventLoggerProvider);
  }

  /**
   * Until this runs, the receiver's five fields keep whatever they held before, so the receiver
   * must not depend on them earlier. Providers are resolved one at a time in this order, so a
   * failing provider leaves the later fields unset.
   */
  @Override
  public void injectMembers(NotificationDismissedReceiver instance) {
    injectCloudNotificationProvider(instance, cloudNotificationProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectErrorDispatcher(instance, errorDispatcherProvider.get());
    injectPushTrackEventLogger(instance, pushTrackEventLoggerProvider.get());
  }

  public static void injectCloudNotificationProvider(NotificationDismissedReceiver instance,
      NotificationProvider cloudNotificationProvider) {
    instance.cloudNotificationProvider = cloudNotificationProvider;
  }

  @Main
  public static void injectMainScheduler(NotificationDismissedReceiver instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  @Io
  public static void injectIoScheduler(NotificationDismissedReceiver instance,
      Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectErrorDispatcher(NotificationDismissedReceiver instance,
      ErrorDispatcher errorDispatcher) {
    instance.errorDispatcher = errorDispatcher;
  }

  public static void injectPushTrackEventLogger(NotificationDismissedReceiver instance,
      PushTrackEventLogger pushTrackEventLogger) {
    instance.pushTrackEventLogger = pushTrackEventLogger;
  }
}
