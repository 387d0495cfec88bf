/*
 * Serves the PushRegistrationProvider binding by routing a DefaultPushRegistrationProvider from
 * implProvider through the module's providePushRegistrationProvider method. get() performs the
 * lookup and delegates to the static helper, which returns the module's result after a non-null
 * check. The static create and helper mirror the instance path, so a caller can assemble the
 * factory or produce a provider without keeping this object.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.provider.DefaultPushRegistrationProvider;
import com.atlassian.android.confluence.core.push.provider.PushRegistrationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationAuthenticatedModule_ProvidePushRegistrationProviderFactory implements Factory<PushRegistrationProvider> {
  private final PushNotificationAuthenticatedModule module;

  private final Provider<DefaultPushRegistrationProvider> implProvider;

  public PushNotificationAuthenticatedModule_ProvidePushRegistrationProviderFactory(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushRegistrationProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushRegistrationProvider get() {
    return providePushRegistrationProvider(module, implProvider.get());
  }

  public static PushNotificationAuthenticatedModule_ProvidePushRegistrationProviderFactory create(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushRegistrationProvider> implProvider) {
    return new PushNotificationAuthenticatedModule_ProvidePushRegistrationProviderFactory(module, implProvider);
  }

  public static PushRegistrationProvider providePushRegistrationProvider(
      PushNotificationAuthenticatedModule instance, DefaultPushRegistrationProvider impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePushRegistrationProvider(impl));
  }
}
