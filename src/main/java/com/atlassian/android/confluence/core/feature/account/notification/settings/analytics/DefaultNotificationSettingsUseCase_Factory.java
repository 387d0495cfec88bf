/*
 * Produces DefaultNotificationSettingsUseCase instances for Dagger, each wrapping a
 * NotificationSettingsProvider. The Provider is stored at construction but only queried inside
 * get, which forwards the resolved value to newInstance. create is a static alias for the
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics;

import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNotificationSettingsUseCase_Factory implements Factory<DefaultNotificationSettingsUseCase> {
  private final Provider<NotificationSettingsProvider> notificationSettingsProvider;

  public DefaultNotificationSettingsUseCase_Factory(
      Provider<NotificationSettingsProvider> notificationSettingsProvider) {
    this.notificationSettingsProvider = notificationSettingsProvider;
  }

  @Override
  public DefaultNotificationSettingsUseCase get() {
    // A new use case is constructed on every call; this factory memoises nothing.
    return newInstance(notificationSettingsProvider.get());
  }

  public static DefaultNotificationSettingsUseCase_Factory create(
      Provider<NotificationSettingsProvider> notificationSettingsProvider) {
    return new DefaultNotificationSettingsUseCase_Factory(notificationSettingsProvider);
  }

  /**
   * Static, so it can be called without a factory instance whenever a NotificationSettingsProvider
   * is already available.
   */
  public static DefaultNotificationSettingsUseCase newInstance(
      NotificationSettingsProvider notificationSettingsProvider) {
    return new DefaultNotificationSettingsUseCase(notificationSettingsProvider);
  }
}
