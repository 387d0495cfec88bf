/*
 * Binds an UploadMediaMediaSessionLoader as a MediaSessionLoader. get() resolves the concrete
 * loader through implProvider and passes it to the static method. That method calls the held
 * MediaSessionModule and rejects a null result.
 */
package com.atlassian.android.confluence.core.common.internal.media.di;

import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.UploadMediaMediaSessionLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory implements Factory<MediaSessionLoader> {
  private final MediaSessionModule module;

  private final Provider<UploadMediaMediaSessionLoader> implProvider;

  public MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory(MediaSessionModule module,
      Provider<UploadMediaMediaSessionLoader> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaSessionLoader get() {
    // The concrete loader is fetched again on every call, so reuse depends on how
    // UploadMediaMediaSessionLoader is scoped.
    return provideUploadMediaMediaSessionLoader(module, implProvider.get());
  }

  public static MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory create(
      MediaSessionModule module, Provider<UploadMediaMediaSessionLoader> implProvider) {
    return new MediaSessionModule_ProvideUploadMediaMediaSessionLoaderFactory(module, implProvider);
  }

  public static MediaSessionLoader provideUploadMediaMediaSessionLoader(MediaSessionModule instance,
      UploadMediaMediaSessionLoader impl) {
    // A null return from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadMediaMediaSessionLoader(impl));
  }
}
