/*
 * Supplies an UploadInfoProvider by passing a DbUploadInfoClient, resolved on each get(), to
 * MediaModule.provideUploadInfoProvider.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfoClient;
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideUploadInfoProviderFactory implements Factory<UploadInfoProvider> {
  private final MediaModule module;

  private final Provider<DbUploadInfoClient> dbDraftUploadInfoClientProvider;

  public MediaModule_ProvideUploadInfoProviderFactory(MediaModule module,
      Provider<DbUploadInfoClient> dbDraftUploadInfoClientProvider) {
    this.module = module;
    this.dbDraftUploadInfoClientProvider = dbDraftUploadInfoClientProvider;
  }

  @Override
  public UploadInfoProvider get() {
    // The client is fetched before the module call. Nothing is cached, so each get() returns
    // whatever the module method yields for that call.
    return provideUploadInfoProvider(module, dbDraftUploadInfoClientProvider.get());
  }

  public static MediaModule_ProvideUploadInfoProviderFactory create(MediaModule module,
      Provider<DbUploadInfoClient> dbDraftUploadInfoClientProvider) {
    return new MediaModule_ProvideUploadInfoProviderFactory(module, dbDraftUploadInfoClientProvider);
  }

  public static UploadInfoProvider provideUploadInfoProvider(MediaModule instance,
      DbUploadInfoClient dbDraftUploadInfoClient) {
    // The module's result is null-checked, so a null provider surfaces as NullPointerException at
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadInfoProvider(dbDraftUploadInfoClient));
  }
}
