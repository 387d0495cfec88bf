/*
 * Binds a DownloadTokenMediaSessionLoader as a MediaSessionLoader. get() fetches the concrete
 * loader from implProvider and passes it to the static method. The static method calls the held
 * MediaSessionModule's method of the same name and checks that the result is not null.
 */
package com.atlassian.android.confluence.core.common.internal.media.di;

import com.atlassian.android.confluence.core.common.internal.media.DownloadTokenMediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory implements Factory<MediaSessionLoader> {
  private final MediaSessionModule module;

  private final Provider<DownloadTokenMediaSessionLoader> implProvider;

  public MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory(
      MediaSessionModule module, Provider<DownloadTokenMediaSessionLoader> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaSessionLoader get() {
    // The loader is looked up again on every call, so reuse depends on the scoping of
    // DownloadTokenMediaSessionLoader.
    return provideDownloadMediaMediaSessionLoader(module, implProvider.get());
  }

  public static MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory create(
      MediaSessionModule module, Provider<DownloadTokenMediaSessionLoader> implProvider) {
    return new MediaSessionModule_ProvideDownloadMediaMediaSessionLoaderFactory(module, implProvider);
  }

  public static MediaSessionLoader provideDownloadMediaMediaSessionLoader(MediaSessionModule instance,
      DownloadTokenMediaSessionLoader impl) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadMediaMediaSessionLoader(impl));
  }
}
