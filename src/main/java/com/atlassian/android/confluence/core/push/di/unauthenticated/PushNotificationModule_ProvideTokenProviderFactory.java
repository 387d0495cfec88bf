/*
 * Supplies a TokenProvider by passing the Android Application to
 * PushNotificationModule.provideTokenProvider. The Application is resolved from its provider on
 * each get(), and a null result from the module is rejected through
 * Preconditions.checkNotNullFromProvides.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import android.app.Application;

import com.atlassian.android.confluence.core.push.provider.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvideTokenProviderFactory implements Factory<TokenProvider> {
  private final PushNotificationModule module;

  private final Provider<Application> applicationProvider;

  public PushNotificationModule_ProvideTokenProviderFactory(PushNotificationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TokenProvider get() {
    return provideTokenProvider(module, applicationProvider.get());
  }

  public static PushNotificationModule_ProvideTokenProviderFactory create(
      PushNotificationModule module, Provider<Application> applicationProvider) {
    return new PushNotificationModule_ProvideTokenProviderFactory(module, applicationProvider);
  }

  public static TokenProvider provideTokenProvider(PushNotificationModule instance,
      Application application) {
    // A null TokenProvider from the module raises NullPointerException here instead of being
    // injected; the application argument itself is not checked.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenProvider(application));
  }
}
