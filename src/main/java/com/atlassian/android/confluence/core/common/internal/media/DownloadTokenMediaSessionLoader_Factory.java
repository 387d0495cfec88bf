/*
 * Supplies DownloadTokenMediaSessionLoader instances built around a MediaSessionProvider from an
 * injected provider. create only stores that provider; get resolves it and passes it to
 * newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.common.internal.media;

import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadTokenMediaSessionLoader_Factory implements Factory<DownloadTokenMediaSessionLoader> {
  private final Provider<MediaSessionProvider> mediaSessionProvider;

  public DownloadTokenMediaSessionLoader_Factory(
      Provider<MediaSessionProvider> mediaSessionProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
  }

  @Override
  public DownloadTokenMediaSessionLoader get() {
    // A new loader is built on every call, each wrapping whatever session provider the injected
    // provider returns at that moment.
    return newInstance(mediaSessionProvider.get());
  }

  public static DownloadTokenMediaSessionLoader_Factory create(
      Provider<MediaSessionProvider> mediaSessionProvider) {
    return new DownloadTokenMediaSessionLoader_Factory(mediaSessionProvider);
  }

  public static DownloadTokenMediaSessionLoader newInstance(
      MediaSessionProvider mediaSessionProvider) {
    return new DownloadTokenMediaSessionLoader(mediaSessionProvider);
  }
}
