/*
 * Wraps the module's method for DeviceNotificationSettingProvider as a Dagger Factory. Each get
 * obtains the default implementation, lets the module expose it as the interface type, and rejects
 * a null result.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceNotificationSettingProvider;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvidesDeviceNotificationSettingsProviderFactory implements Factory<DeviceNotificationSettingProvider> {
  private final NotificationSettingsModule module;

  /**
   * Supplies the concrete implementation; the module, not this factory, decides what is returned
   * for it.
   */
  private final Provider<DefaultDeviceNotificationSettingProvider> implProvider;

  public NotificationSettingsModule_ProvidesDeviceNotificationSettingsProviderFactory(
      NotificationSettingsModule module,
      Provider<DefaultDeviceNotificationSettingProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DeviceNotificationSettingProvider get() {
    // Resolves the implementation anew on each call, so instance sharing is governed by that
    // provider's scope.
    return providesDeviceNotificationSettingsProvider(module, implProvider.get());
  }

  public static NotificationSettingsModule_ProvidesDeviceNotificationSettingsProviderFactory create(
      NotificationSettingsModule module,
      Provider<DefaultDeviceNotificationSettingProvider> implProvider) {
    return new NotificationSettingsModule_ProvidesDeviceNotificationSettingsProviderFactory(module, implProvider);
  }

  public static DeviceNotificationSettingProvider providesDeviceNotificationSettingsProvider(
      NotificationSettingsModule instance, DefaultDeviceNotificationSettingProvider impl) {
    // The module's return value passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null so that no null reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceNotificationSettingsProvider(impl));
  }
}
