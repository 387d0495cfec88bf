/*
 * Builds the RestPushUnregisterClientFactory that the cleaner factory in this package consumes. It
 * does this by passing an OkHttpClient and an RxJava Scheduler to
 * PushNotificationModule.provideRestPushUnregisterClientFactory. Each get() resolves the client
 * first, then the scheduler, and routes both through the static provide method, which throws if
 * the module returns null.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PushNotificationModule_ProvideRestPushUnregisterClientFactoryFactory implements Factory<RestPushUnregisterClientFactory> {
  private final PushNotificationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public PushNotificationModule_ProvideRestPushUnregisterClientFactoryFactory(
      PushNotificationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public RestPushUnregisterClientFactory get() {
    // Requests a client and scheduler afresh each time; the same instances come back only if those
    // providers themselves reuse them.
    return provideRestPushUnregisterClientFactory(module, okHttpClientProvider.get(), ioSchedulerProvider.get());
  }

  public static PushNotificationModule_ProvideRestPushUnregisterClientFactoryFactory create(
      PushNotificationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PushNotificationModule_ProvideRestPushUnregisterClientFactoryFactory(module, okHttpClientProvider, ioSchedulerProvider);
  }

  public static RestPushUnregisterClientFactory provideRestPushUnregisterClientFactory(
      PushNotificationModule instance, OkHttpClient okHttpClient, Scheduler ioScheduler) {
    // Only the module's return value is null-checked; the okHttpClient and ioScheduler arguments
    // are passed through without a check.
    return Preconditions.checkNotNullFromProvides(instance.provideRestPushUnregisterClientFactory(okHttpClient, ioScheduler));
  }
}
