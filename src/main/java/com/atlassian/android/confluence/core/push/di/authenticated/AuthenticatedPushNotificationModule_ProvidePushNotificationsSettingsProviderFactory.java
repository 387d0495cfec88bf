/*
 * Supplies the PushNotificationSettingsProvider binding. On get it obtains a
 * DefaultPNSettingsProvider from its provider and passes it to the authenticated module's provider
 * method. It then returns the module's result once that result has been checked for null. The
 * create method and the constructor build the same object.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import com.atlassian.android.confluence.core.push.DefaultPNSettingsProvider;
import com.atlassian.android.confluence.core.push.PushNotificationSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedPushNotificationModule_ProvidePushNotificationsSettingsProviderFactory implements Factory<PushNotificationSettingsProvider> {
  private final AuthenticatedPushNotificationModule module;

  /**
   * Holds a provider, not a ready instance, so the settings implementation is fetched only when
   * get runs and follows that provider's scoping.
   */
  private final Provider<DefaultPNSettingsProvider> implProvider;

  public AuthenticatedPushNotificationModule_ProvidePushNotificationsSettingsProviderFactory(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultPNSettingsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushNotificationSettingsProvider get() {
    return providePushNotificationsSettingsProvider(module, implProvider.get());
  }

  public static AuthenticatedPushNotificationModule_ProvidePushNotificationsSettingsProviderFactory create(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultPNSettingsProvider> implProvider) {
    return new AuthenticatedPushNotificationModule_ProvidePushNotificationsSettingsProviderFactory(module, implProvider);
  }

  public static PushNotificationSettingsProvider providePushNotificationsSettingsProvider(
      AuthenticatedPushNotificationModule module, DefaultPNSettingsProvider impl) {
    // A NullPointerException is raised here when the module yields null, so dependents never see a
    // null settings provider.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationsSettingsProvider(impl));
  }
}
