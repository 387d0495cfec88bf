/*
 * Creates the RestMediaTokenClient by giving a Retrofit instance to
 * MediaModule.provideRestMediaTokenClient. The token provider factory takes this client type as
 * its input.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.RestMediaTokenClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MediaModule_ProvideRestMediaTokenClientFactory implements Factory<RestMediaTokenClient> {
  private final MediaModule module;

  /**
   * This field has the same Provider<Retrofit> type as the file-store client factory's, so both
   * REST clients come from whatever Retrofit binding the graph supplies.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MediaModule_ProvideRestMediaTokenClientFactory(MediaModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestMediaTokenClient get() {
    return provideRestMediaTokenClient(module, retrofitProvider.get());
  }

  public static MediaModule_ProvideRestMediaTokenClientFactory create(MediaModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MediaModule_ProvideRestMediaTokenClientFactory(module, retrofitProvider);
  }

  public static RestMediaTokenClient provideRestMediaTokenClient(MediaModule instance,
      Retrofit retrofit) {
    // A null client fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestMediaTokenClient(retrofit));
  }
}
