/*
 * Binds the NotificationSettingsUseCase interface to its DefaultNotificationSettingsUseCase
 * implementation by delegating to
 * NotificationSettingsModule.provideNotificationSettingsChangeTracker. The factory holds the
 * module instance plus a Provider for the implementation. get resolves the implementation and
 * passes both to the static helper, which calls the module method and rejects a null return. The
 * value produced has the use case type, not a tracker type.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsUseCase;
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvideNotificationSettingsChangeTrackerFactory implements Factory<NotificationSettingsUseCase> {
  /**
   * This module instance's provider method decides which object is actually returned for the
   * interface.
   */
  private final NotificationSettingsModule module;

  private final Provider<DefaultNotificationSettingsUseCase> implProvider;

  public NotificationSettingsModule_ProvideNotificationSettingsChangeTrackerFactory(
      NotificationSettingsModule module, Provider<DefaultNotificationSettingsUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationSettingsUseCase get() {
    return provideNotificationSettingsChangeTracker(module, implProvider.get());
  }

  public static NotificationSettingsModule_ProvideNotificationSettingsChangeTrackerFactory create(
      NotificationSettingsModule module, Provider<DefaultNotificationSettingsUseCase> implProvider) {
    return new NotificationSettingsModule_ProvideNotificationSettingsChangeTrackerFactory(module, implProvider);
  }

  public static NotificationSettingsUseCase provideNotificationSettingsChangeTracker(
      NotificationSettingsModule instance, DefaultNotificationSettingsUseCase impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the graph as a NotificationSettingsUseCase.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsChangeTracker(impl));
  }
}
