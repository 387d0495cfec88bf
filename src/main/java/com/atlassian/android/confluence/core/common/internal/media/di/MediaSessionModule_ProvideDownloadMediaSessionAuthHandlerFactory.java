/*
 * Builds the download MediaSessionAuthRequestHandler. get() resolves a ContentIdProvider, a
 * MediaSessionLoader and a CoroutineScope from their providers and passes them, with the held
 * MediaSessionModule, to the static provide method. That method delegates to the module and
 * rejects a null result.
 */
package com.atlassian.android.confluence.core.common.internal.media.di;

import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory implements Factory<MediaSessionAuthRequestHandler> {
  private final MediaSessionModule module;

  private final Provider<ContentIdProvider> contentIdProvider;

  /**
   * The field is typed only as MediaSessionLoader, so which loader arrives is decided by the
   * Provider handed in when this factory is created.
   */
  private final Provider<MediaSessionLoader> mediaSessionLoaderProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory(MediaSessionModule module,
      Provider<ContentIdProvider> contentIdProvider,
      Provider<MediaSessionLoader> mediaSessionLoaderProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.contentIdProvider = contentIdProvider;
    this.mediaSessionLoaderProvider = mediaSessionLoaderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MediaSessionAuthRequestHandler get() {
    // The three dependencies are resolved in argument order on every call, and a new handler is
    // requested from the module each time, because nothing is cached here.
    return provideDownloadMediaSessionAuthHandler(module, contentIdProvider.get(), mediaSessionLoaderProvider.get(), scopeProvider.get());
  }

  public static MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory create(
      MediaSessionModule module, Provider<ContentIdProvider> contentIdProvider,
      Provider<MediaSessionLoader> mediaSessionLoaderProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new MediaSessionModule_ProvideDownloadMediaSessionAuthHandlerFactory(module, contentIdProvider, mediaSessionLoaderProvider, scopeProvider);
  }

  public static MediaSessionAuthRequestHandler provideDownloadMediaSessionAuthHandler(
      MediaSessionModule instance, ContentIdProvider contentIdProvider,
      MediaSessionLoader mediaSessionLoader, CoroutineScope scope) {
    // A null handler from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning it to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadMediaSessionAuthHandler(contentIdProvider, mediaSessionLoader, scope));
  }
}
