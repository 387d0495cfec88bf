/*
 * Provides an OkHttpClient by passing another OkHttpClient, taken from its provider, into
 * BaseModule.provideOkHttpClient and returning the result. The input and output share the
 * OkHttpClient type, so which client feeds the provider is decided where this factory is created.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseModule module;

  private final Provider<OkHttpClient> applicationScopedNetworkingClientProvider;

  public BaseModule_ProvideOkHttpClientFactory(BaseModule module,
      Provider<OkHttpClient> applicationScopedNetworkingClientProvider) {
    this.module = module;
    this.applicationScopedNetworkingClientProvider = applicationScopedNetworkingClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provided client is fetched first and passed straight in; this class neither copies nor
    // checks it.
    return provideOkHttpClient(module, applicationScopedNetworkingClientProvider.get());
  }

  public static BaseModule_ProvideOkHttpClientFactory create(BaseModule module,
      Provider<OkHttpClient> applicationScopedNetworkingClientProvider) {
    return new BaseModule_ProvideOkHttpClientFactory(module, applicationScopedNetworkingClientProvider);
  }

  public static OkHttpClient provideOkHttpClient(BaseModule instance,
      OkHttpClient applicationScopedNetworkingClient) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(applicationScopedNetworkingClient));
  }
}
