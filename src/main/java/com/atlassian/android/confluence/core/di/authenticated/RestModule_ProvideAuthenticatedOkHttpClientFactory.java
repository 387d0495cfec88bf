/*
 * Exposes the OkHttpClient that RestModule.provideAuthenticatedOkHttpClient derives from a
 * user-scoped networking client. get() pulls that client from its provider and passes it straight
 * to the module method, with no caching in this class.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideAuthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<OkHttpClient> userScopedNetworkingClientProvider;

  public RestModule_ProvideAuthenticatedOkHttpClientFactory(RestModule module,
      Provider<OkHttpClient> userScopedNetworkingClientProvider) {
    this.module = module;
    this.userScopedNetworkingClientProvider = userScopedNetworkingClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthenticatedOkHttpClient(module, userScopedNetworkingClientProvider.get());
  }

  public static RestModule_ProvideAuthenticatedOkHttpClientFactory create(RestModule module,
      Provider<OkHttpClient> userScopedNetworkingClientProvider) {
    return new RestModule_ProvideAuthenticatedOkHttpClientFactory(module, userScopedNetworkingClientProvider);
  }

  public static OkHttpClient provideAuthenticatedOkHttpClient(RestModule module,
      OkHttpClient userScopedNetworkingClient) {
    // The module takes and returns the same type, so the result may be the input client or another
    // one built from it; a null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticatedOkHttpClient(userScopedNetworkingClient));
  }
}
