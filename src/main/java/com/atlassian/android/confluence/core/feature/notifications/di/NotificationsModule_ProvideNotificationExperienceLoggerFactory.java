/*
 * Exposes the concrete DefaultNotificationExperienceLogger under the NotificationExperienceLogger
 * interface. It does this by passing the logger from implProvider through the module's
 * provideNotificationExperienceLogger, whose result must not be null.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.feature.notifications.analytics.DefaultNotificationExperienceLogger;
import com.atlassian.android.confluence.core.feature.notifications.analytics.NotificationExperienceLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationExperienceLoggerFactory implements Factory<NotificationExperienceLogger> {
  private final NotificationsModule module;

  private final Provider<DefaultNotificationExperienceLogger> implProvider;

  public NotificationsModule_ProvideNotificationExperienceLoggerFactory(
      NotificationsModule module,
      Provider<DefaultNotificationExperienceLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Each call asks implProvider again and calls the module method again. Nothing is cached here,
   * so any sharing of one logger comes from implProvider.
   */
  @Override
  public NotificationExperienceLogger get() {
    return provideNotificationExperienceLogger(module, implProvider.get());
  }

  public static NotificationsModule_ProvideNotificationExperienceLoggerFactory create(
      NotificationsModule module, Provider<DefaultNotificationExperienceLogger> implProvider) {
    return new NotificationsModule_ProvideNotificationExperienceLoggerFactory(module, implProvider);
  }

  /**
   * Static entry point that skips the Provider. If the module method returns null, this throws
   * NullPointerException instead of injecting null.
   */
  public static NotificationExperienceLogger provideNotificationExperienceLogger(
      NotificationsModule instance, DefaultNotificationExperienceLogger impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationExperienceLogger(impl));
  }
}
