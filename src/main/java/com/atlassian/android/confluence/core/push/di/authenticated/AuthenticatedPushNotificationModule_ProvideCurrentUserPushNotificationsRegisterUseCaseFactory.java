/*
 * Supplies a CurrentUserPushNotificationsRegisterUseCase by passing a RegistrationProvider and a
 * RegistrationCleaner to the module's provide method. The constructor and create only store the
 * module and the two providers. Each get() pulls values from both providers and routes them
 * through the static helper, which rejects a null result. The factory keeps no instance, so any
 * reuse depends on how the supplied providers are scoped.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import com.atlassian.android.confluence.core.push.CurrentUserPushNotificationsRegisterUseCase;
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner;
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedPushNotificationModule_ProvideCurrentUserPushNotificationsRegisterUseCaseFactory implements Factory<CurrentUserPushNotificationsRegisterUseCase> {
  /**
   * Module whose provide method builds the use case; every get() calls it on this same instance.
   */
  private final AuthenticatedPushNotificationModule module;

  private final Provider<RegistrationProvider> registrationProvider;

  private final Provider<RegistrationCleaner> registrationCleanerProvider;

  public AuthenticatedPushNotificationModule_ProvideCurrentUserPushNotificationsRegisterUseCaseFactory(
      AuthenticatedPushNotificationModule module,
      Provider<RegistrationProvider> registrationProvider,
      Provider<RegistrationCleaner> registrationCleanerProvider) {
    this.module = module;
    this.registrationProvider = registrationProvider;
    this.registrationCleanerProvider = registrationCleanerProvider;
  }

  @Override
  public CurrentUserPushNotificationsRegisterUseCase get() {
    // Java evaluates the arguments left to right, so the registration provider is resolved before
    // the cleaner, and if either provider throws, the module method is never reached.
    return provideCurrentUserPushNotificationsRegisterUseCase(module, registrationProvider.get(), registrationCleanerProvider.get());
  }

  public static AuthenticatedPushNotificationModule_ProvideCurrentUserPushNotificationsRegisterUseCaseFactory create(
      AuthenticatedPushNotificationModule module,
      Provider<RegistrationProvider> registrationProvider,
      Provider<RegistrationCleaner> registrationCleanerProvider) {
    return new AuthenticatedPushNotificationModule_ProvideCurrentUserPushNotificationsRegisterUseCaseFactory(module, registrationProvider, registrationCleanerProvider);
  }

  public static CurrentUserPushNotificationsRegisterUseCase provideCurrentUserPushNotificationsRegisterUseCase(
      AuthenticatedPushNotificationModule instance, RegistrationProvider registrationProvider,
      RegistrationCleaner registrationCleaner) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserPushNotificationsRegisterUseCase(registrationProvider, registrationCleaner));
  }
}
