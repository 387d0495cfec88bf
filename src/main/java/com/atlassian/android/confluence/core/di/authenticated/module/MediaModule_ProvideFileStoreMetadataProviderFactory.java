/*
 * Builds the FileStoreInfoProvider from a RestFileStoreClient and a DbFileStoreMetadataDbClient,
 * each taken from its own provider. get() resolves both dependencies and hands them to
 * MediaModule.provideFileStoreMetadataProvider through the static method, which rejects a null
 * result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadataDbClient;
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.RestFileStoreClient;
import com.atlassian.android.confluence.core.model.provider.content.filestore.FileStoreInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideFileStoreMetadataProviderFactory implements Factory<FileStoreInfoProvider> {
  private final MediaModule module;

  private final Provider<RestFileStoreClient> restFileStoreClientProvider;

  private final Provider<DbFileStoreMetadataDbClient> dbFileStoreMetadataDbClientProvider;

  public MediaModule_ProvideFileStoreMetadataProviderFactory(MediaModule module,
      Provider<RestFileStoreClient> restFileStoreClientProvider,
      Provider<DbFileStoreMetadataDbClient> dbFileStoreMetadataDbClientProvider) {
    this.module = module;
    this.restFileStoreClientProvider = restFileStoreClientProvider;
    this.dbFileStoreMetadataDbClientProvider = dbFileStoreMetadataDbClientProvider;
  }

  @Override
  public FileStoreInfoProvider get() {
    // Java evaluates arguments left to right, so the REST client is resolved before the database
    // client. Both are fetched afresh from their providers on each call, and nothing is kept here.
    return provideFileStoreMetadataProvider(module, restFileStoreClientProvider.get(), dbFileStoreMetadataDbClientProvider.get());
  }

  public static MediaModule_ProvideFileStoreMetadataProviderFactory create(MediaModule module,
      Provider<RestFileStoreClient> restFileStoreClientProvider,
      Provider<DbFileStoreMetadataDbClient> dbFileStoreMetadataDbClientProvider) {
    return new MediaModule_ProvideFileStoreMetadataProviderFactory(module, restFileStoreClientProvider, dbFileStoreMetadataDbClientProvider);
  }

  /**
   * The argument order must match the module method: REST client first, database client second.
   * The two types differ, so a swap will not compile.
   */
  public static FileStoreInfoProvider provideFileStoreMetadataProvider(MediaModule instance,
      RestFileStoreClient restFileStoreClient,
      DbFileStoreMetadataDbClient dbFileStoreMetadataDbClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileStoreMetadataProvider(restFileStoreClient, dbFileStoreMetadataDbClient));
  }
}
