/*
 * Builds DefaultDeviceSettingLifeCycleObserver objects for Dagger by pairing the Application with
 * a DeviceNotificationSettingProvider. Both come from providers held since construction, and each
 * get call resolves them again before passing them to the constructor.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDeviceSettingLifeCycleObserver_Factory implements Factory<DefaultDeviceSettingLifeCycleObserver> {
  private final Provider<Application> applicationProvider;

  /**
   * Typed to the DeviceNotificationSettingProvider type rather than its default implementation, so
   * whatever the graph binds to that type is what the observer receives.
   */
  private final Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider;

  public DefaultDeviceSettingLifeCycleObserver_Factory(Provider<Application> applicationProvider,
      Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceNotificationSettingProvider = deviceNotificationSettingProvider;
  }

  @Override
  public DefaultDeviceSettingLifeCycleObserver get() {
    // The Application is resolved before the setting provider, matching the constructor's
    // parameter order; a new observer is returned on every call.
    return newInstance(applicationProvider.get(), deviceNotificationSettingProvider.get());
  }

  public static DefaultDeviceSettingLifeCycleObserver_Factory create(
      Provider<Application> applicationProvider,
      Provider<DeviceNotificationSettingProvider> deviceNotificationSettingProvider) {
    return new DefaultDeviceSettingLifeCycleObserver_Factory(applicationProvider, deviceNotificationSettingProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies.
   */
  public static DefaultDeviceSettingLifeCycleObserver newInstance(Application application,
      DeviceNotificationSettingProvider deviceNotificationSettingProvider) {
    return new DefaultDeviceSettingLifeCycleObserver(application, deviceNotificationSettingProvider);
  }
}
