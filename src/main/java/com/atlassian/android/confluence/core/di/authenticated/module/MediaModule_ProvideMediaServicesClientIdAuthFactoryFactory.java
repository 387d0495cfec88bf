/*
 * Supplies the MediaServicesClientIdAuthFactory by handing a FileStoreMetadataCache, resolved from
 * its provider, to MediaModule.provideMediaServicesClientIdAuthFactory. That cache is its only
 * input, so it sits one step above the file-store cache factory.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreMetadataCache;
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesClientIdAuthFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMediaServicesClientIdAuthFactoryFactory implements Factory<MediaServicesClientIdAuthFactory> {
  private final MediaModule module;

  private final Provider<FileStoreMetadataCache> fileStoreMetadataCacheProvider;

  public MediaModule_ProvideMediaServicesClientIdAuthFactoryFactory(MediaModule module,
      Provider<FileStoreMetadataCache> fileStoreMetadataCacheProvider) {
    this.module = module;
    this.fileStoreMetadataCacheProvider = fileStoreMetadataCacheProvider;
  }

  @Override
  public MediaServicesClientIdAuthFactory get() {
    // The cache provider is asked on every get(). Whether the same cache comes back each time
    // depends on how that provider is bound, not on this class.
    return provideMediaServicesClientIdAuthFactory(module, fileStoreMetadataCacheProvider.get());
  }

  public static MediaModule_ProvideMediaServicesClientIdAuthFactoryFactory create(MediaModule module,
      Provider<FileStoreMetadataCache> fileStoreMetadataCacheProvider) {
    return new MediaModule_ProvideMediaServicesClientIdAuthFactoryFactory(module, fileStoreMetadataCacheProvider);
  }

  public static MediaServicesClientIdAuthFactory provideMediaServicesClientIdAuthFactory(
      MediaModule instance, FileStoreMetadataCache fileStoreMetadataCache) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaServicesClientIdAuthFactory(fileStoreMetadataCache));
  }
}
