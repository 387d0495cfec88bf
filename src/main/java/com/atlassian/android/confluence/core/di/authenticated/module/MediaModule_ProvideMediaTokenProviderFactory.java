/*
 * Supplies a MediaTokenProvider by passing a RestMediaTokenClient, fetched on each get(), to
 * MediaModule.provideMediaTokenProvider.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.RestMediaTokenClient;
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.MediaTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMediaTokenProviderFactory implements Factory<MediaTokenProvider> {
  private final MediaModule module;

  private final Provider<RestMediaTokenClient> restMediaTokenClientProvider;

  public MediaModule_ProvideMediaTokenProviderFactory(MediaModule module,
      Provider<RestMediaTokenClient> restMediaTokenClientProvider) {
    this.module = module;
    this.restMediaTokenClientProvider = restMediaTokenClientProvider;
  }

  @Override
  public MediaTokenProvider get() {
    // The client is resolved before the module method runs; if resolving it throws, no provider is
    // built.
    return provideMediaTokenProvider(module, restMediaTokenClientProvider.get());
  }

  public static MediaModule_ProvideMediaTokenProviderFactory create(MediaModule module,
      Provider<RestMediaTokenClient> restMediaTokenClientProvider) {
    return new MediaModule_ProvideMediaTokenProviderFactory(module, restMediaTokenClientProvider);
  }

  public static MediaTokenProvider provideMediaTokenProvider(MediaModule instance,
      RestMediaTokenClient restMediaTokenClient) {
    // A null from the module method becomes a NullPointerException, so consumers such as the token
    // manager factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaTokenProvider(restMediaTokenClient));
  }
}
