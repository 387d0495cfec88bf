/*
 * Exposes RestNotificationSettingsClient to Dagger by routing a
 * DefaultRestNotificationSettingsClient through
 * NotificationSettingsModule.provideNotificationSettingsClient. On each call, get asks the
 * implementation Provider for an instance. The static helper then lets the module map it to the
 * interface type and checks that the result is non-null.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import com.atlassian.android.confluence.core.feature.account.notification.settings.network.DefaultRestNotificationSettingsClient;
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.RestNotificationSettingsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvideNotificationSettingsClientFactory implements Factory<RestNotificationSettingsClient> {
  private final NotificationSettingsModule module;

  /**
   * Supplies the concrete REST client. Whether repeated get calls see the same client depends on
   * this Provider's scope.
   */
  private final Provider<DefaultRestNotificationSettingsClient> implProvider;

  public NotificationSettingsModule_ProvideNotificationSettingsClientFactory(
      NotificationSettingsModule module,
      Provider<DefaultRestNotificationSettingsClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RestNotificationSettingsClient get() {
    return provideNotificationSettingsClient(module, implProvider.get());
  }

  public static NotificationSettingsModule_ProvideNotificationSettingsClientFactory create(
      NotificationSettingsModule module,
      Provider<DefaultRestNotificationSettingsClient> implProvider) {
    return new NotificationSettingsModule_ProvideNotificationSettingsClientFactory(module, implProvider);
  }

  public static RestNotificationSettingsClient provideNotificationSettingsClient(
      NotificationSettingsModule instance, DefaultRestNotificationSettingsClient impl) {
    // If the module method returns null, Dagger's precondition throws a NullPointerException here
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsClient(impl));
  }
}
