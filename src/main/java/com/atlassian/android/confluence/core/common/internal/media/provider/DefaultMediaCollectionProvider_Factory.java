/*
 * Builds DefaultMediaCollectionProvider instances for dependency injection. Each get() asks the
 * stored Provider for a MediaCollectionClient and passes it to newInstance, so every call yields a
 * new provider object. create only wraps a Provider in this factory, and newInstance builds
 * directly from a client the caller already holds.
 */
package com.atlassian.android.confluence.core.common.internal.media.provider;

import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaCollectionClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMediaCollectionProvider_Factory implements Factory<DefaultMediaCollectionProvider> {
  private final Provider<MediaCollectionClient> mediaCollectionClientProvider;

  public DefaultMediaCollectionProvider_Factory(
      Provider<MediaCollectionClient> mediaCollectionClientProvider) {
    this.mediaCollectionClientProvider = mediaCollectionClientProvider;
  }

  @Override
  public DefaultMediaCollectionProvider get() {
    return newInstance(mediaCollectionClientProvider.get());
  }

  public static DefaultMediaCollectionProvider_Factory create(
      Provider<MediaCollectionClient> mediaCollectionClientProvider) {
    return new DefaultMediaCollectionProvider_Factory(mediaCollectionClientProvider);
  }

  public static DefaultMediaCollectionProvider newInstance(
      MediaCollectionClient mediaCollectionClient) {
    return new DefaultMediaCollectionProvider(mediaCollectionClient);
  }
}
