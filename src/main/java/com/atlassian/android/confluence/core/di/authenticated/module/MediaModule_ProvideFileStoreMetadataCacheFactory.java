/*
 * Supplies a FileStoreMetadataCache to the dependency graph by passing a FileStoreDelegate to
 * MediaModule.provideFileStoreMetadataCache. The delegate is fetched from its provider on each
 * request. get() and the static method share one path, so code that already holds both arguments
 * can call the static method directly.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate;
import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideFileStoreMetadataCacheFactory implements Factory<FileStoreMetadataCache> {
  private final MediaModule module;

  private final Provider<FileStoreDelegate> fileStoreDelegateProvider;

  public MediaModule_ProvideFileStoreMetadataCacheFactory(MediaModule module,
      Provider<FileStoreDelegate> fileStoreDelegateProvider) {
    this.module = module;
    this.fileStoreDelegateProvider = fileStoreDelegateProvider;
  }

  @Override
  public FileStoreMetadataCache get() {
    return provideFileStoreMetadataCache(module, fileStoreDelegateProvider.get());
  }

  public static MediaModule_ProvideFileStoreMetadataCacheFactory create(MediaModule module,
      Provider<FileStoreDelegate> fileStoreDelegateProvider) {
    return new MediaModule_ProvideFileStoreMetadataCacheFactory(module, fileStoreDelegateProvider);
  }

  public static FileStoreMetadataCache provideFileStoreMetadataCache(MediaModule instance,
      FileStoreDelegate fileStoreDelegate) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null cache.
    return Preconditions.checkNotNullFromProvides(instance.provideFileStoreMetadataCache(fileStoreDelegate));
  }
}
