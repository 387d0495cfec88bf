/*
 * Maps the NotificationSettingsProvider interface to DefaultNotificationSettingsProvider for
 * Dagger via NotificationSettingsModule.provideNotificationSettingsProvider. The stored module and
 * implementation Provider are combined only when get runs, which fetches an implementation and
 * passes it through the static helper. The helper can also be called directly when a module and
 * implementation are already in hand.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultNotificationSettingsProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvideNotificationSettingsProviderFactory implements Factory<NotificationSettingsProvider> {
  private final NotificationSettingsModule module;

  private final Provider<DefaultNotificationSettingsProvider> implProvider;

  public NotificationSettingsModule_ProvideNotificationSettingsProviderFactory(
      NotificationSettingsModule module,
      Provider<DefaultNotificationSettingsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationSettingsProvider get() {
    // Each get asks implProvider again, so object identity across calls follows that Provider's
    // scope.
    return provideNotificationSettingsProvider(module, implProvider.get());
  }

  public static NotificationSettingsModule_ProvideNotificationSettingsProviderFactory create(
      NotificationSettingsModule module, Provider<DefaultNotificationSettingsProvider> implProvider) {
    return new NotificationSettingsModule_ProvideNotificationSettingsProviderFactory(module, implProvider);
  }

  public static NotificationSettingsProvider provideNotificationSettingsProvider(
      NotificationSettingsModule instance, DefaultNotificationSettingsProvider impl) {
    // Dagger's non-null check throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsProvider(impl));
  }
}
