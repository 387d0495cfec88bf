/*
 * Supplies a RegistrationCleaner to Dagger's object graph through
 * PushNotificationModule.providePushNotificationCleaner. The constructor only stores the module
 * and two providers, so no dependency is resolved until get() is called. Each get() pulls a
 * PushRegistrationEntityDao and a RestPushUnregisterClientFactory from those providers, in that
 * order. It then hands them to the static provide method, which rejects a null result from the
 * module.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao;
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory;
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvidePushNotificationCleanerFactory implements Factory<RegistrationCleaner> {
  private final PushNotificationModule module;

  private final Provider<PushRegistrationEntityDao> pushRegistrationEntityDaoProvider;

  private final Provider<RestPushUnregisterClientFactory> restPushUnregisterClientFactoryProvider;

  public PushNotificationModule_ProvidePushNotificationCleanerFactory(
      PushNotificationModule module,
      Provider<PushRegistrationEntityDao> pushRegistrationEntityDaoProvider,
      Provider<RestPushUnregisterClientFactory> restPushUnregisterClientFactoryProvider) {
    this.module = module;
    this.pushRegistrationEntityDaoProvider = pushRegistrationEntityDaoProvider;
    this.restPushUnregisterClientFactoryProvider = restPushUnregisterClientFactoryProvider;
  }

  @Override
  public RegistrationCleaner get() {
    // Both providers are asked again on every call, so the module method runs once per get() and
    // nothing is cached here.
    return providePushNotificationCleaner(module, pushRegistrationEntityDaoProvider.get(), restPushUnregisterClientFactoryProvider.get());
  }

  public static PushNotificationModule_ProvidePushNotificationCleanerFactory create(
      PushNotificationModule module,
      Provider<PushRegistrationEntityDao> pushRegistrationEntityDaoProvider,
      Provider<RestPushUnregisterClientFactory> restPushUnregisterClientFactoryProvider) {
    return new PushNotificationModule_ProvidePushNotificationCleanerFactory(module, pushRegistrationEntityDaoProvider, restPushUnregisterClientFactoryProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build a cleaner without a factory
   * instance.
   */
  public static RegistrationCleaner providePushNotificationCleaner(PushNotificationModule instance,
      PushRegistrationEntityDao pushRegistrationEntityDao,
      RestPushUnregisterClientFactory restPushUnregisterClientFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // cleaner never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationCleaner(pushRegistrationEntityDao, restPushUnregisterClientFactory));
  }
}
