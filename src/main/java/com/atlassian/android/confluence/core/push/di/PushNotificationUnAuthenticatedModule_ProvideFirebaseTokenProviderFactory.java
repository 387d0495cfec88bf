/*
 * Makes the FirebaseTokenProvider interface injectable through the unauthenticated module. get()
 * takes a DefaultFirebaseTokenProvider from implProvider. The static helper hands it to the
 * module's provideFirebaseTokenProvider and returns the result once it is confirmed non-null. The
 * static create builds a factory around a module and provider without resolving either.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.provider.DefaultFirebaseTokenProvider;
import com.atlassian.android.confluence.core.push.provider.FirebaseTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnAuthenticatedModule_ProvideFirebaseTokenProviderFactory implements Factory<FirebaseTokenProvider> {
  private final PushNotificationUnAuthenticatedModule module;

  private final Provider<DefaultFirebaseTokenProvider> implProvider;

  public PushNotificationUnAuthenticatedModule_ProvideFirebaseTokenProviderFactory(
      PushNotificationUnAuthenticatedModule module,
      Provider<DefaultFirebaseTokenProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FirebaseTokenProvider get() {
    // Every get() asks implProvider again, so whether token providers are shared is decided by
    // that provider's binding.
    return provideFirebaseTokenProvider(module, implProvider.get());
  }

  public static PushNotificationUnAuthenticatedModule_ProvideFirebaseTokenProviderFactory create(
      PushNotificationUnAuthenticatedModule module,
      Provider<DefaultFirebaseTokenProvider> implProvider) {
    return new PushNotificationUnAuthenticatedModule_ProvideFirebaseTokenProviderFactory(module, implProvider);
  }

  public static FirebaseTokenProvider provideFirebaseTokenProvider(
      PushNotificationUnAuthenticatedModule instance, DefaultFirebaseTokenProvider impl) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseTokenProvider(impl));
  }
}
