/*
 * Supplies the RestPushNotificationClient binding by passing a Retrofit.Builder from its provider
 * to the module's providePushNotificationClient method. Each get() resolves the builder and goes
 * through the static helper, which refuses a null client, while create and the constructor only
 * store the module and the builder provider.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedPushNotificationModule_ProvidePushNotificationClientFactory implements Factory<RestPushNotificationClient> {
  private final AuthenticatedPushNotificationModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AuthenticatedPushNotificationModule_ProvidePushNotificationClientFactory(
      AuthenticatedPushNotificationModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RestPushNotificationClient get() {
    // The builder is fetched on each call, so each get() may see a different Retrofit.Builder
    // depending on how its provider is bound.
    return providePushNotificationClient(module, retrofitBuilderProvider.get());
  }

  public static AuthenticatedPushNotificationModule_ProvidePushNotificationClientFactory create(
      AuthenticatedPushNotificationModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AuthenticatedPushNotificationModule_ProvidePushNotificationClientFactory(module, retrofitBuilderProvider);
  }

  public static RestPushNotificationClient providePushNotificationClient(
      AuthenticatedPushNotificationModule instance, Retrofit.Builder retrofitBuilder) {
    // A null from the module method ends in a NullPointerException here rather than a null client
    // reaching dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationClient(retrofitBuilder));
  }
}
