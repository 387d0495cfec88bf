/*
 * Supplies the LegacyRestPushUnregisterClientFactory binding. It feeds an OkHttpClient and an
 * RxJava Scheduler, obtained from two providers, into the unauthenticated module. It then returns
 * the module's result once it has been checked for null. The static method is the shared path for
 * callers that already hold both values.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import com.atlassian.android.confluence.core.push.data.network.unregister.LegacyRestPushUnregisterClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PushNotificationModule_ProvideLegacyRestPushUnregisterClientFactoryFactory implements Factory<LegacyRestPushUnregisterClientFactory> {
  private final PushNotificationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Named as the IO scheduler, but it is only passed through to the module; this class never
   * schedules anything on it.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public PushNotificationModule_ProvideLegacyRestPushUnregisterClientFactoryFactory(
      PushNotificationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public LegacyRestPushUnregisterClientFactory get() {
    // Java evaluates arguments left to right, so the HTTP client provider is resolved before the
    // scheduler provider on every call, and each is asked again each time get runs.
    return provideLegacyRestPushUnregisterClientFactory(module, okHttpClientProvider.get(), ioSchedulerProvider.get());
  }

  public static PushNotificationModule_ProvideLegacyRestPushUnregisterClientFactoryFactory create(
      PushNotificationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PushNotificationModule_ProvideLegacyRestPushUnregisterClientFactoryFactory(module, okHttpClientProvider, ioSchedulerProvider);
  }

  public static LegacyRestPushUnregisterClientFactory provideLegacyRestPushUnregisterClientFactory(
      PushNotificationModule module, OkHttpClient okHttpClient, Scheduler ioScheduler) {
    // A null from the module raises a NullPointerException here instead of reaching dependents.
    return Preconditions.checkNotNullFromProvides(module.provideLegacyRestPushUnregisterClientFactory(okHttpClient, ioScheduler));
  }
}
