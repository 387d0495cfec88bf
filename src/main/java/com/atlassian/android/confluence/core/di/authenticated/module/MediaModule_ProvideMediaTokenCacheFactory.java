/*
 * Supplies a MediaTokenCache from MediaModule.provideMediaTokenCache, which takes no inputs, so
 * the factory depends only on the module instance.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.MediaTokenCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideMediaTokenCacheFactory implements Factory<MediaTokenCache> {
  private final MediaModule module;

  public MediaModule_ProvideMediaTokenCacheFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public MediaTokenCache get() {
    return provideMediaTokenCache(module);
  }

  public static MediaModule_ProvideMediaTokenCacheFactory create(MediaModule module) {
    return new MediaModule_ProvideMediaTokenCacheFactory(module);
  }

  public static MediaTokenCache provideMediaTokenCache(MediaModule instance) {
    // The module's return value is checked for null, so a null cache becomes a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaTokenCache());
  }
}
