/*
 * Dagger Factory that builds a DefaultNotificationActionHandler from five providers. The factory
 * holds the providers, and get() reads each one at call time and hands the values to newInstance,
 * which calls the handler's constructor.
 */
package com.atlassian.android.confluence.core.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds no instance between calls, so any sharing of the handler depends on how the graph scopes
 * the factory.
 */
public final class DefaultNotificationActionHandler_Factory implements Factory<DefaultNotificationActionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<NotificationCommentHelper> notificationCommentHelperProvider;

  public DefaultNotificationActionHandler_Factory(Provider<Context> contextProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<NotificationCommentHelper> notificationCommentHelperProvider) {
    this.contextProvider = contextProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationCommentHelperProvider = notificationCommentHelperProvider;
  }

  /**
   * Asks every provider again on each call, so two calls give two handlers, and any shared
   * dependencies are those the providers choose to reuse.
   */
  @Override
  public DefaultNotificationActionHandler get() {
    return newInstance(contextProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), notificationManagerProvider.get(), notificationCommentHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the providers and reads none of them; values are first
   * requested when get() runs.
   */
  public static DefaultNotificationActionHandler_Factory create(
      Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<NotificationCommentHelper> notificationCommentHelperProvider) {
    return new DefaultNotificationActionHandler_Factory(contextProvider, ioSchedulerProvider, mainSchedulerProvider, notificationManagerProvider, notificationCommentHelperProvider);
  }

  /**
   * The two Scheduler arguments share a type, so only their position tells them apart: the io
   * scheduler must come before the main scheduler here and in every caller.
   */
  public static DefaultNotificationActionHandler newInstance(Context context, Scheduler ioScheduler,
      Scheduler mainScheduler, NotificationManagerCompat notificationManager,
      NotificationCommentHelper notificationCommentHelper) {
    return new DefaultNotificationActionHandler(context, ioScheduler, mainScheduler, notificationManager, notificationCommentHelper);
  }
}
