/*
 * Produces a Retrofit.Builder from the current Site and an OkHttpClient through
 * RestModule.provideRetrofitBuilder. Its output type matches the Provider<Retrofit.Builder> input
 * that the two Retrofit factories in this package consume.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RestModule module;

  private final Provider<Site> siteProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RestModule_ProvideRetrofitBuilderFactory(RestModule module, Provider<Site> siteProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The Site is resolved before the client because arguments are evaluated left to right; every
    // call is a fresh module invocation with no caching here.
    return provideRetrofitBuilder(module, siteProvider.get(), okHttpClientProvider.get());
  }

  public static RestModule_ProvideRetrofitBuilderFactory create(RestModule module,
      Provider<Site> siteProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideRetrofitBuilderFactory(module, siteProvider, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(RestModule module, Site site,
      OkHttpClient okHttpClient) {
    // A null builder from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder(site, okHttpClient));
  }
}
