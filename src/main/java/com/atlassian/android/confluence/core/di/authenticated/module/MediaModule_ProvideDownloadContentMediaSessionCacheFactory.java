/*
 * Exposes a DownloadContentMediaSessionCache as a ContentMediaSessionCache typed for
 * DownloadOnlyContentMediaSession. It does this by passing it to
 * MediaModule.provideDownloadContentMediaSessionCache. Consumers therefore depend on the generic
 * cache type, not the concrete class. The concrete cache comes from implProvider, which is
 * resolved on each get().
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession;
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSessionCache;
import com.atlassian.android.confluence.core.common.internal.media.DownloadContentMediaSessionCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideDownloadContentMediaSessionCacheFactory implements Factory<ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession>> {
  private final MediaModule module;

  /**
   * Supplies the concrete cache the module receives; its lifetime is set by whoever built this
   * provider, not by this factory.
   */
  private final Provider<DownloadContentMediaSessionCache> implProvider;

  public MediaModule_ProvideDownloadContentMediaSessionCacheFactory(MediaModule module,
      Provider<DownloadContentMediaSessionCache> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession> get() {
    // Asks implProvider for the concrete cache on every call and hands it straight to the module.
    // Nothing is stored here.
    return provideDownloadContentMediaSessionCache(module, implProvider.get());
  }

  public static MediaModule_ProvideDownloadContentMediaSessionCacheFactory create(
      MediaModule module, Provider<DownloadContentMediaSessionCache> implProvider) {
    return new MediaModule_ProvideDownloadContentMediaSessionCacheFactory(module, implProvider);
  }

  /**
   * Declared return type is the parameterized interface; what instance comes back is decided by
   * the module method.
   */
  public static ContentMediaSessionCache<ContentMediaSession.DownloadOnlyContentMediaSession> provideDownloadContentMediaSessionCache(
      MediaModule instance, DownloadContentMediaSessionCache impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadContentMediaSessionCache(impl));
  }
}
