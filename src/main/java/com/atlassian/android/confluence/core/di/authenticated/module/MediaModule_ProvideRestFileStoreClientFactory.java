/*
 * Creates the RestFileStoreClient by giving a Retrofit instance to
 * MediaModule.provideRestFileStoreClient. This client type is one of the two inputs the file-store
 * metadata provider factory takes.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MediaModule_ProvideRestFileStoreClientFactory implements Factory<RestFileStoreClient> {
  private final MediaModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MediaModule_ProvideRestFileStoreClientFactory(MediaModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestFileStoreClient get() {
    // Retrofit is fetched from its provider each time, so this factory keeps no client between
    // calls.
    return provideRestFileStoreClient(module, retrofitProvider.get());
  }

  public static MediaModule_ProvideRestFileStoreClientFactory create(MediaModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MediaModule_ProvideRestFileStoreClientFactory(module, retrofitProvider);
  }

  public static RestFileStoreClient provideRestFileStoreClient(MediaModule instance,
      Retrofit retrofit) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRestFileStoreClient(retrofit));
  }
}
