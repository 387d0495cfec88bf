/*
 * Builds DefaultRestNotificationSettingsClient instances for dependency injection: the container
 * calls create once with a Retrofit provider, then each get pulls a Retrofit from it and passes it
 * to newInstance, which other code can also call directly with a ready Retrofit.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DefaultRestNotificationSettingsClient_Factory implements Factory<DefaultRestNotificationSettingsClient> {
  private final Provider<Retrofit> retrofitProvider;

  public DefaultRestNotificationSettingsClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DefaultRestNotificationSettingsClient get() {
    // Each call constructs a new client, so any sharing depends on how the supplied Retrofit
    // provider is scoped.
    return newInstance(retrofitProvider.get());
  }

  public static DefaultRestNotificationSettingsClient_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new DefaultRestNotificationSettingsClient_Factory(retrofitProvider);
  }

  public static DefaultRestNotificationSettingsClient newInstance(Retrofit retrofit) {
    return new DefaultRestNotificationSettingsClient(retrofit);
  }
}
