/*
 * Turns the Retrofit instance into a SpaceCreateApiInterface: each get reads retrofitProvider and
 * passes the result to the module's provideSpaceApi, which returns the API object.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SpaceCreateModule_ProvideSpaceApiFactory implements Factory<SpaceCreateApiInterface> {
  private final SpaceCreateModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SpaceCreateModule_ProvideSpaceApiFactory(SpaceCreateModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpaceCreateApiInterface get() {
    // Retrofit is fetched on each get, so this factory holds no API object of its own.
    return provideSpaceApi(module, retrofitProvider.get());
  }

  public static SpaceCreateModule_ProvideSpaceApiFactory create(SpaceCreateModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SpaceCreateModule_ProvideSpaceApiFactory(module, retrofitProvider);
  }

  public static SpaceCreateApiInterface provideSpaceApi(SpaceCreateModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if provideSpaceApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceApi(retrofit));
  }
}
