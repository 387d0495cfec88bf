/*
 * Provides the NotificationSettingsEventLogger interface, backed by
 * DefaultNotificationSettingsEventLogger, through
 * NotificationSettingsModule.providePushNotificationSettingsEventLogger. get pulls an
 * implementation from implProvider on each call. The static helper then lets the module return it
 * under the interface type and rejects null. The DefaultNotificationSettingsEventLogger it
 * receives needs a ConnieUserTracker to be constructed.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsEventLogger;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvidePushNotificationSettingsEventLoggerFactory implements Factory<NotificationSettingsEventLogger> {
  private final NotificationSettingsModule module;

  /**
   * Source of the concrete logger, held as a Provider so that construction is deferred until get
   * is called.
   */
  private final Provider<DefaultNotificationSettingsEventLogger> implProvider;

  public NotificationSettingsModule_ProvidePushNotificationSettingsEventLoggerFactory(
      NotificationSettingsModule module,
      Provider<DefaultNotificationSettingsEventLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationSettingsEventLogger get() {
    return providePushNotificationSettingsEventLogger(module, implProvider.get());
  }

  public static NotificationSettingsModule_ProvidePushNotificationSettingsEventLoggerFactory create(
      NotificationSettingsModule module,
      Provider<DefaultNotificationSettingsEventLogger> implProvider) {
    return new NotificationSettingsModule_ProvidePushNotificationSettingsEventLoggerFactory(module, implProvider);
  }

  public static NotificationSettingsEventLogger providePushNotificationSettingsEventLogger(
      NotificationSettingsModule instance, DefaultNotificationSettingsEventLogger impl) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationSettingsEventLogger(impl));
  }
}
