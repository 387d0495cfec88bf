/*
 * Supplies UploadMediaMediaSessionLoader instances around a MediaSessionProvider taken from an
 * injected provider. create stores the provider unresolved, and get resolves it and hands it to
 * newInstance, which invokes the constructor.
 */
package com.atlassian.android.confluence.core.common.internal.media;

import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadMediaMediaSessionLoader_Factory implements Factory<UploadMediaMediaSessionLoader> {
  private final Provider<MediaSessionProvider> mediaSessionProvider;

  public UploadMediaMediaSessionLoader_Factory(
      Provider<MediaSessionProvider> mediaSessionProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
  }

  @Override
  public UploadMediaMediaSessionLoader get() {
    // Every call resolves the session provider again and constructs a separate loader. Nothing is
    // cached between calls.
    return newInstance(mediaSessionProvider.get());
  }

  public static UploadMediaMediaSessionLoader_Factory create(
      Provider<MediaSessionProvider> mediaSessionProvider) {
    return new UploadMediaMediaSessionLoader_Factory(mediaSessionProvider);
  }

  public static UploadMediaMediaSessionLoader newInstance(
      MediaSessionProvider mediaSessionProvider) {
    return new UploadMediaMediaSessionLoader(mediaSessionProvider);
  }
}
