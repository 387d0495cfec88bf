/*
 * Builds a Retrofit instance from both a Retrofit.Builder and a separate OkHttpClient through
 * RestModule.provideRetrofitWithTimeout. Unlike the single-argument Retrofit factory, the client
 * is passed in alongside the builder, so which client the result uses is decided by the module
 * method. get() resolves the builder first, then the client, on every call.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideRetrofitWithTimeoutFactory implements Factory<Retrofit> {
  private final RestModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RestModule_ProvideRetrofitWithTimeoutFactory(RestModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitWithTimeout(module, builderProvider.get(), okHttpClientProvider.get());
  }

  public static RestModule_ProvideRetrofitWithTimeoutFactory create(RestModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideRetrofitWithTimeoutFactory(module, builderProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitWithTimeout(RestModule module, Retrofit.Builder builder,
      OkHttpClient okHttpClient) {
    // A null result triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitWithTimeout(builder, okHttpClient));
  }
}
