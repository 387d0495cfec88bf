/*
 * Hands out a FileProvider built by MediaModule.provideFileProvider from a RestFileStoreClient.
 * The client provider is stored at construction and resolved lazily. Each get() passes through the
 * static provideFileProvider, which refuses a null result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient;
import com.atlassian.android.confluence.core.model.provider.content.file.FileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideFileProviderFactory implements Factory<FileProvider> {
  private final MediaModule module;

  /**
   * Resolved on every get(); no RestFileStoreClient is held by the factory.
   */
  private final Provider<RestFileStoreClient> restFileStoreClientProvider;

  public MediaModule_ProvideFileProviderFactory(MediaModule module,
      Provider<RestFileStoreClient> restFileStoreClientProvider) {
    this.module = module;
    this.restFileStoreClientProvider = restFileStoreClientProvider;
  }

  @Override
  public FileProvider get() {
    // Each call fetches the client again and goes back to the module, with no caching here.
    return provideFileProvider(module, restFileStoreClientProvider.get());
  }

  /**
   * Equivalent to the constructor; the client is not resolved yet.
   */
  public static MediaModule_ProvideFileProviderFactory create(MediaModule module,
      Provider<RestFileStoreClient> restFileStoreClientProvider) {
    return new MediaModule_ProvideFileProviderFactory(module, restFileStoreClientProvider);
  }

  public static FileProvider provideFileProvider(MediaModule instance,
      RestFileStoreClient restFileStoreClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileProvider(restFileStoreClient));
  }
}
