/*
 * Hands out a FileStoreDelegate built by MediaModule.provideFileStoreDelegate from a FileProvider,
 * a FileStoreInfoProvider and an UploadInfoProvider. The three Dagger providers are stored at
 * construction. get() resolves each one and passes the values through the static
 * provideFileStoreDelegate, which rejects a null result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.page.media.FileStoreDelegate;
import com.atlassian.android.confluence.core.model.provider.content.file.FileProvider;
import com.atlassian.android.confluence.core.model.provider.content.filestore.FileStoreInfoProvider;
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideFileStoreDelegateFactory implements Factory<FileStoreDelegate> {
  private final MediaModule module;

  /**
   * Although named fileProvider, this field is a Dagger Provider; calling get() on it yields the
   * FileProvider instance.
   */
  private final Provider<FileProvider> fileProvider;

  /**
   * Also a Dagger Provider, which wraps the FileStoreInfoProvider value passed to the module.
   */
  private final Provider<FileStoreInfoProvider> fileStoreInfoProvider;

  private final Provider<UploadInfoProvider> uploadInfoProvider;

  public MediaModule_ProvideFileStoreDelegateFactory(MediaModule module,
      Provider<FileProvider> fileProvider, Provider<FileStoreInfoProvider> fileStoreInfoProvider,
      Provider<UploadInfoProvider> uploadInfoProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
    this.fileStoreInfoProvider = fileStoreInfoProvider;
    this.uploadInfoProvider = uploadInfoProvider;
  }

  @Override
  public FileStoreDelegate get() {
    // Resolves file provider, file-store info provider and upload info provider in that order on
    // every call. No delegate is cached, so each call builds through the module again.
    return provideFileStoreDelegate(module, fileProvider.get(), fileStoreInfoProvider.get(), uploadInfoProvider.get());
  }

  /**
   * Only wraps the three providers; none is resolved until get().
   */
  public static MediaModule_ProvideFileStoreDelegateFactory create(MediaModule module,
      Provider<FileProvider> fileProvider, Provider<FileStoreInfoProvider> fileStoreInfoProvider,
      Provider<UploadInfoProvider> uploadInfoProvider) {
    return new MediaModule_ProvideFileStoreDelegateFactory(module, fileProvider, fileStoreInfoProvider, uploadInfoProvider);
  }

  public static FileStoreDelegate provideFileStoreDelegate(MediaModule instance,
      FileProvider fileProvider, FileStoreInfoProvider fileStoreInfoProvider,
      UploadInfoProvider uploadInfoProvider) {
    // Throws NullPointerException if the module returns null, so get() never yields a null
    // delegate.
    return Preconditions.checkNotNullFromProvides(instance.provideFileStoreDelegate(fileProvider, fileStoreInfoProvider, uploadInfoProvider));
  }
}
