/*
 * Turns the module's providePushRegistrationOnStartupUseCase method into a Dagger Factory for the
 * PushRegistrationOnStartupUseCase interface. get() fetches the
 * DefaultPusRegistrationOnStartupUseCase implementation from implProvider. The static helper
 * passes it to the module and checks that the returned value is not null. create() wraps a module
 * and provider in a new factory without performing any lookup, so nothing is resolved until get()
 * is first called.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.usecase.DefaultPusRegistrationOnStartupUseCase;
import com.atlassian.android.confluence.core.push.usecase.PushRegistrationOnStartupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationAuthenticatedModule_ProvidePushRegistrationOnStartupUseCaseFactory implements Factory<PushRegistrationOnStartupUseCase> {
  private final PushNotificationAuthenticatedModule module;

  private final Provider<DefaultPusRegistrationOnStartupUseCase> implProvider;

  public PushNotificationAuthenticatedModule_ProvidePushRegistrationOnStartupUseCaseFactory(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPusRegistrationOnStartupUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushRegistrationOnStartupUseCase get() {
    return providePushRegistrationOnStartupUseCase(module, implProvider.get());
  }

  public static PushNotificationAuthenticatedModule_ProvidePushRegistrationOnStartupUseCaseFactory create(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPusRegistrationOnStartupUseCase> implProvider) {
    return new PushNotificationAuthenticatedModule_ProvidePushRegistrationOnStartupUseCaseFactory(module, implProvider);
  }

  public static PushRegistrationOnStartupUseCase providePushRegistrationOnStartupUseCase(
      PushNotificationAuthenticatedModule instance, DefaultPusRegistrationOnStartupUseCase impl) {
    // A null return from the module method ends in a NullPointerException here, rather than a null
    // use case reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providePushRegistrationOnStartupUseCase(impl));
  }
}
