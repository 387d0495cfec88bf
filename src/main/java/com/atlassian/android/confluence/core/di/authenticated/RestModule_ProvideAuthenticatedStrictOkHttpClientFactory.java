/*
 * Follows the same path as the non-strict client binding for the strict variant: get() takes the
 * user-scoped strict networking client from its provider and passes it to
 * RestModule.provideAuthenticatedStrictOkHttpClient. Nothing is stored between calls, so each
 * get() runs the module method again.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideAuthenticatedStrictOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<OkHttpClient> userScopedStrictNetworkingClientProvider;

  /**
   * The constructor stores both arguments without checking them; they must be non-null by the time
   * get() runs.
   */
  public RestModule_ProvideAuthenticatedStrictOkHttpClientFactory(RestModule module,
      Provider<OkHttpClient> userScopedStrictNetworkingClientProvider) {
    this.module = module;
    this.userScopedStrictNetworkingClientProvider = userScopedStrictNetworkingClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthenticatedStrictOkHttpClient(module, userScopedStrictNetworkingClientProvider.get());
  }

  public static RestModule_ProvideAuthenticatedStrictOkHttpClientFactory create(RestModule module,
      Provider<OkHttpClient> userScopedStrictNetworkingClientProvider) {
    return new RestModule_ProvideAuthenticatedStrictOkHttpClientFactory(module, userScopedStrictNetworkingClientProvider);
  }

  public static OkHttpClient provideAuthenticatedStrictOkHttpClient(RestModule module,
      OkHttpClient userScopedStrictNetworkingClient) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticatedStrictOkHttpClient(userScopedStrictNetworkingClient));
  }
}
