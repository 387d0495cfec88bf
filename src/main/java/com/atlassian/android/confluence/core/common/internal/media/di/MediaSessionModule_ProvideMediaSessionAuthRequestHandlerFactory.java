/*
 * Builds a MediaSessionAuthRequestHandler from three dependencies. get() pulls a
 * ContentIdProvider, a MediaSessionLoader and a CoroutineScope from their providers and passes
 * them with the held MediaSessionModule to the static method. The static method delegates to the
 * module and refuses a null handler.
 */
package com.atlassian.android.confluence.core.common.internal.media.di;

import com.atlassian.android.confluence.core.common.internal.media.MediaSessionAuthRequestHandler;
import com.atlassian.android.confluence.core.common.internal.media.MediaSessionLoader;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory implements Factory<MediaSessionAuthRequestHandler> {
  private final MediaSessionModule module;

  private final Provider<ContentIdProvider> contentIdProvider;

  /**
   * Only the MediaSessionLoader interface is named here, so the concrete loader depends entirely
   * on the Provider supplied to the constructor or to create.
   */
  private final Provider<MediaSessionLoader> mediaSessionLoaderProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory(MediaSessionModule module,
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
    // Each call resolves all three providers in order and asks the module for a handler again, so
    // this factory never keeps the previous one.
    return provideMediaSessionAuthRequestHandler(module, contentIdProvider.get(), mediaSessionLoaderProvider.get(), scopeProvider.get());
  }

  public static MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory create(
      MediaSessionModule module, Provider<ContentIdProvider> contentIdProvider,
      Provider<MediaSessionLoader> mediaSessionLoaderProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new MediaSessionModule_ProvideMediaSessionAuthRequestHandlerFactory(module, contentIdProvider, mediaSessionLoaderProvider, scopeProvider);
  }

  public static MediaSessionAuthRequestHandler provideMediaSessionAuthRequestHandler(
      MediaSessionModule instance, ContentIdProvider contentIdProvider,
      MediaSessionLoader mediaSessionLoader, CoroutineScope scope) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, which
    // surfaces the problem during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionAuthRequestHandler(contentIdProvider, mediaSessionLoader, scope));
  }
}
