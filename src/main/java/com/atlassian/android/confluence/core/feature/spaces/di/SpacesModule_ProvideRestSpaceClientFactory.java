/*
 * Supplies a RestSpaceClient to Dagger by handing the current Retrofit instance to
 * SpacesModule.provideRestSpaceClient on each get call.
 */
package com.atlassian.android.confluence.core.feature.spaces.di;

import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SpacesModule_ProvideRestSpaceClientFactory implements Factory<RestSpaceClient> {
  private final SpacesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SpacesModule_ProvideRestSpaceClientFactory(SpacesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestSpaceClient get() {
    // Retrofit is requested from its provider on every call, and the module decides what client it
    // builds from it.
    return provideRestSpaceClient(module, retrofitProvider.get());
  }

  public static SpacesModule_ProvideRestSpaceClientFactory create(SpacesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SpacesModule_ProvideRestSpaceClientFactory(module, retrofitProvider);
  }

  public static RestSpaceClient provideRestSpaceClient(SpacesModule instance, Retrofit retrofit) {
    // A null result from the module is rejected with a NullPointerException instead of being
    // handed to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideRestSpaceClient(retrofit));
  }
}
