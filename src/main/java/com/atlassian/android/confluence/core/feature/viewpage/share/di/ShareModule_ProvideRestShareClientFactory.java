/*
 * Supplies the RestShareClient by passing a Retrofit.Builder and an OkHttpClient to
 * ShareModule.provideRestShareClient. get fetches both from their providers on each call and hands
 * them to the static provideRestShareClient. That method calls the module and throws a
 * NullPointerException on a null result. The ShareProvider factory takes this client type as its
 * input.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.feature.viewpage.share.data.network.RestShareClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit.Builder;

public final class ShareModule_ProvideRestShareClientFactory
    implements Factory<RestShareClient> {
  private final ShareModule module;

  /**
   * Builder here is retrofit2.Retrofit.Builder, imported by its nested name.
   */
  private final Provider<Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ShareModule_ProvideRestShareClientFactory(ShareModule module,
      Provider<Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestShareClient get() {
    // Each call asks both providers again, so two get calls can produce two separate clients.
    return provideRestShareClient(module, retrofitBuilderProvider.get(), okHttpClientProvider.get());
  }

  public static ShareModule_ProvideRestShareClientFactory create(ShareModule module,
      Provider<Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ShareModule_ProvideRestShareClientFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }

  public static RestShareClient provideRestShareClient(ShareModule instance,
      Builder retrofitBuilder, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestShareClient(retrofitBuilder, okHttpClient));
  }
}
