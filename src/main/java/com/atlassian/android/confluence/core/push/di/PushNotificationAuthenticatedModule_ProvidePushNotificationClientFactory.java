/*
 * Exposes the module's providePushNotificationClient binding as a Dagger Factory. get() pulls a
 * Retrofit.Builder from its provider and passes it, with the stored module, to the static helper.
 * That helper calls the module method and rejects a null result. The static create and
 * providePushNotificationClient let callers build the factory or obtain a client without holding a
 * factory instance.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushNotificationAuthenticatedModule_ProvidePushNotificationClientFactory implements Factory<RestPushNotificationClient> {
  private final PushNotificationAuthenticatedModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public PushNotificationAuthenticatedModule_ProvidePushNotificationClientFactory(
      PushNotificationAuthenticatedModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RestPushNotificationClient get() {
    return providePushNotificationClient(module, retrofitBuilderProvider.get());
  }

  public static PushNotificationAuthenticatedModule_ProvidePushNotificationClientFactory create(
      PushNotificationAuthenticatedModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new PushNotificationAuthenticatedModule_ProvidePushNotificationClientFactory(module, retrofitBuilderProvider);
  }

  public static RestPushNotificationClient providePushNotificationClient(
      PushNotificationAuthenticatedModule instance, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationClient(retrofitBuilder));
  }
}
