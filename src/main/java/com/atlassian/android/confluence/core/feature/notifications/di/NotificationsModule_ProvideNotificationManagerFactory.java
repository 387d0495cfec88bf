/*
 * Supplies an Android NotificationManager for injection by giving a Context from its provider to
 * NotificationsModule.provideNotificationManager.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationsModule module;

  private final Provider<Context> contextProvider;

  public NotificationsModule_ProvideNotificationManagerFactory(NotificationsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The Context is resolved on each call and the module method is invoked again; this class
    // holds no instance between calls.
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationsModule_ProvideNotificationManagerFactory create(
      NotificationsModule module, Provider<Context> contextProvider) {
    return new NotificationsModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(NotificationsModule instance,
      Context context) {
    // If the module returns null for this Context, checkNotNullFromProvides throws a
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
