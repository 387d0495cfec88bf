/*
 * Builds DefaultDeviceNotificationSettingProvider objects for Dagger, resolving a CoroutineScope
 * from the held provider each time an instance is requested.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultDeviceNotificationSettingProvider_Factory implements Factory<DefaultDeviceNotificationSettingProvider> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DefaultDeviceNotificationSettingProvider_Factory(
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Resolves the scope afresh and constructs a new object on every call; this class caches
   * nothing.
   */
  @Override
  public DefaultDeviceNotificationSettingProvider get() {
    return newInstance(coroutineScopeProvider.get());
  }

  public static DefaultDeviceNotificationSettingProvider_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DefaultDeviceNotificationSettingProvider_Factory(coroutineScopeProvider);
  }

  /**
   * Static, so callers that already hold a resolved scope can build the object without a factory
   * instance.
   */
  public static DefaultDeviceNotificationSettingProvider newInstance(CoroutineScope coroutineScope) {
    return new DefaultDeviceNotificationSettingProvider(coroutineScope);
  }
}
