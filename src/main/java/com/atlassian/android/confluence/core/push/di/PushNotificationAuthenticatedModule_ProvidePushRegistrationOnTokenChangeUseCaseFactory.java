/*
 * Binds the PushRegistrationOnTokenChangeUseCase interface through the module's
 * providePushRegistrationOnTokenChangeUseCase method. get() asks implProvider for a
 * DefaultPushRegistrationOnTokenChangeUseCase. The static helper hands that object to the stored
 * module and returns the result once it has been checked for null. Both fields are fixed at
 * construction, and the same module instance is reused for every call.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.usecase.DefaultPushRegistrationOnTokenChangeUseCase;
import com.atlassian.android.confluence.core.push.usecase.PushRegistrationOnTokenChangeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationAuthenticatedModule_ProvidePushRegistrationOnTokenChangeUseCaseFactory implements Factory<PushRegistrationOnTokenChangeUseCase> {
  private final PushNotificationAuthenticatedModule module;

  private final Provider<DefaultPushRegistrationOnTokenChangeUseCase> implProvider;

  public PushNotificationAuthenticatedModule_ProvidePushRegistrationOnTokenChangeUseCaseFactory(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushRegistrationOnTokenChangeUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushRegistrationOnTokenChangeUseCase get() {
    // The implementation is fetched before the module method runs, so any exception thrown while
    // building it propagates out of this call.
    return providePushRegistrationOnTokenChangeUseCase(module, implProvider.get());
  }

  public static PushNotificationAuthenticatedModule_ProvidePushRegistrationOnTokenChangeUseCaseFactory create(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushRegistrationOnTokenChangeUseCase> implProvider) {
    return new PushNotificationAuthenticatedModule_ProvidePushRegistrationOnTokenChangeUseCaseFactory(module, implProvider);
  }

  public static PushRegistrationOnTokenChangeUseCase providePushRegistrationOnTokenChangeUseCase(
      PushNotificationAuthenticatedModule instance, DefaultPushRegistrationOnTokenChangeUseCase impl) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushRegistrationOnTokenChangeUseCase(impl));
  }
}
