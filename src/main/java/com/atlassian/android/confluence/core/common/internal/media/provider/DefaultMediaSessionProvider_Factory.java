/*
 * Builds DefaultMediaSessionProvider instances for dependency injection from three Providers. One
 * supplies the MediaSessionClient, and two supply ContentMediaSessionCache instances, one typed
 * for upload sessions and one for download-only sessions. get() resolves all three Providers on
 * each call and passes the results to newInstance, so every call makes a new provider object.
 * create only wraps the Providers, and newInstance builds from values that are already resolved.
 */
package com.atlassian.android.confluence.core.common.internal.media.provider;

import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaSessionClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMediaSessionProvider_Factory implements Factory<DefaultMediaSessionProvider> {
  private final Provider<MediaSessionClient> mediaSessionClientProvider;

  /**
   * The upload and download caches have distinct generic types, so the compiler stops them from
   * being swapped even though both are ContentMediaSessionCache.
   */
  private final Provider<ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession>> uploadTokenMediaSessionCacheProvider;

  private final Provider<ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession>> downloadTokenMediaSessionCacheProvider;

  public DefaultMediaSessionProvider_Factory(
      Provider<MediaSessionClient> mediaSessionClientProvider,
      Provider<ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession>> uploadTokenMediaSessionCacheProvider,
      Provider<ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession>> downloadTokenMediaSessionCacheProvider) {
    this.mediaSessionClientProvider = mediaSessionClientProvider;
    this.uploadTokenMediaSessionCacheProvider = uploadTokenMediaSessionCacheProvider;
    this.downloadTokenMediaSessionCacheProvider = downloadTokenMediaSessionCacheProvider;
  }

  @Override
  public DefaultMediaSessionProvider get() {
    // Each Provider is resolved again on every get(). Whether the client and caches are shared
    // between provider objects therefore depends on how those Providers are bound.
    return newInstance(mediaSessionClientProvider.get(), uploadTokenMediaSessionCacheProvider.get(), downloadTokenMediaSessionCacheProvider.get());
  }

  public static DefaultMediaSessionProvider_Factory create(
      Provider<MediaSessionClient> mediaSessionClientProvider,
      Provider<ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession>> uploadTokenMediaSessionCacheProvider,
      Provider<ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession>> downloadTokenMediaSessionCacheProvider) {
    return new DefaultMediaSessionProvider_Factory(mediaSessionClientProvider, uploadTokenMediaSessionCacheProvider, downloadTokenMediaSessionCacheProvider);
  }

  /**
   * This skips the Providers, so callers that already hold the client and both caches can build
   * the provider directly.
   */
  public static DefaultMediaSessionProvider newInstance(MediaSessionClient mediaSessionClient,
      ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession> uploadTokenMediaSessionCache,
      ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession> downloadTokenMediaSessionCache) {
    return new DefaultMediaSessionProvider(mediaSessionClient, uploadTokenMediaSessionCache, downloadTokenMediaSessionCache);
  }
}
