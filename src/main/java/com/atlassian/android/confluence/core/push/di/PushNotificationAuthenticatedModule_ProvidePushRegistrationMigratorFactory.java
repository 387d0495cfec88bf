/*
 * Adapts the module's providePushRegistrationMigrator method to a Dagger Factory of
 * PushRegistrationCoordinator. get() obtains a DefaultPushRegistrationCoordinator from
 * implProvider and passes it, with the stored module, to the static helper. The helper returns
 * whatever the module method gives back as the PushRegistrationCoordinator binding, and fails on
 * null.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.provider.DefaultPushRegistrationCoordinator;
import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationAuthenticatedModule_ProvidePushRegistrationMigratorFactory implements Factory<PushRegistrationCoordinator> {
  private final PushNotificationAuthenticatedModule module;

  private final Provider<DefaultPushRegistrationCoordinator> implProvider;

  public PushNotificationAuthenticatedModule_ProvidePushRegistrationMigratorFactory(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushRegistrationCoordinator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushRegistrationCoordinator get() {
    // implProvider is queried on every get(), so whether callers share one coordinator depends on
    // how that provider is bound, not on this factory.
    return providePushRegistrationMigrator(module, implProvider.get());
  }

  public static PushNotificationAuthenticatedModule_ProvidePushRegistrationMigratorFactory create(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushRegistrationCoordinator> implProvider) {
    return new PushNotificationAuthenticatedModule_ProvidePushRegistrationMigratorFactory(module, implProvider);
  }

  public static PushRegistrationCoordinator providePushRegistrationMigrator(
      PushNotificationAuthenticatedModule instance, DefaultPushRegistrationCoordinator impl) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushRegistrationMigrator(impl));
  }
}
