/*
 * Turns a Retrofit.Builder into a Retrofit instance through RestModule.provideRetrofit. get()
 * fetches the builder from its provider on each call and passes it on, so this class adds no
 * caching of its own.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RestModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public RestModule_ProvideRetrofitFactory(RestModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, builderProvider.get());
  }

  public static RestModule_ProvideRetrofitFactory create(RestModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new RestModule_ProvideRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideRetrofit(RestModule module, Retrofit.Builder builder) {
    // A null from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(builder));
  }
}
