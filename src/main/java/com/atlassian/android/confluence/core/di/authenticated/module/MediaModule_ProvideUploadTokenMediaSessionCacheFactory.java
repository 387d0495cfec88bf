/*
 * Exposes DefaultContentMediaSessionCache under the interface type
 * ContentMediaSessionCache<UploadContentMediaSession> by passing the concrete cache to
 * MediaModule.provideUploadTokenMediaSessionCache. Consumers ask for the interface type with the
 * upload session parameter. This binding maps that request onto the concrete implementation
 * obtained from its own provider.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.DefaultContentMediaSessionCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideUploadTokenMediaSessionCacheFactory implements Factory<ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession>> {
  private final MediaModule module;

  /**
   * Supplies the concrete cache. Its type differs from the generic type this factory returns, so
   * both bindings can exist in the graph without clashing.
   */
  private final Provider<DefaultContentMediaSessionCache> implProvider;

  public MediaModule_ProvideUploadTokenMediaSessionCacheFactory(MediaModule module,
      Provider<DefaultContentMediaSessionCache> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession> get() {
    return provideUploadTokenMediaSessionCache(module, implProvider.get());
  }

  public static MediaModule_ProvideUploadTokenMediaSessionCacheFactory create(MediaModule module,
      Provider<DefaultContentMediaSessionCache> implProvider) {
    return new MediaModule_ProvideUploadTokenMediaSessionCacheFactory(module, implProvider);
  }

  public static ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession> provideUploadTokenMediaSessionCache(
      MediaModule instance, DefaultContentMediaSessionCache impl) {
    // A null from the module method fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadTokenMediaSessionCache(impl));
  }
}
