/*
 * Adapts a Dagger module method into a Factory for DeviceSettingLifeCycleObserver. get resolves
 * the default implementation from its provider, passes it to the module's method and returns the
 * result. The result is checked, so a null return fails at once instead of being injected.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceSettingLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceSettingLifeCycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvidesDeviceNotificationLifeCycleObserverFactory implements Factory<DeviceSettingLifeCycleObserver> {
  private final NotificationSettingsModule module;

  private final Provider<DefaultDeviceSettingLifeCycleObserver> implProvider;

  public NotificationSettingsModule_ProvidesDeviceNotificationLifeCycleObserverFactory(
      NotificationSettingsModule module,
      Provider<DefaultDeviceSettingLifeCycleObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DeviceSettingLifeCycleObserver get() {
    // The implementation is fetched on every call, so whether one instance is reused depends on
    // how its provider is scoped.
    return providesDeviceNotificationLifeCycleObserver(module, implProvider.get());
  }

  public static NotificationSettingsModule_ProvidesDeviceNotificationLifeCycleObserverFactory create(
      NotificationSettingsModule module,
      Provider<DefaultDeviceSettingLifeCycleObserver> implProvider) {
    return new NotificationSettingsModule_ProvidesDeviceNotificationLifeCycleObserverFactory(module, implProvider);
  }

  public static DeviceSettingLifeCycleObserver providesDeviceNotificationLifeCycleObserver(
      NotificationSettingsModule instance, DefaultDeviceSettingLifeCycleObserver impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise the value is returned unchanged, typed as the interface.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceNotificationLifeCycleObserver(impl));
  }
}
