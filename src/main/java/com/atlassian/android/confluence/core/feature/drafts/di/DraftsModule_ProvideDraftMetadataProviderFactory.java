/*
 * Supplies a DraftMetadataProvider to Dagger by calling DraftsModule.provideDraftMetadataProvider
 * with three dependencies: a REST draft metadata client, a database draft metadata client and a
 * tree page store. get() resolves all three providers and passes them to the static helper, which
 * invokes the module and rejects a null result. The static create and provide methods let a
 * component build the factory or obtain a value without writing its own wiring.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.feature.drafts.data.database.DbDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideDraftMetadataProviderFactory implements Factory<DraftMetadataProvider> {
  /**
   * The module instance is kept because provideDraftMetadataProvider is an instance method, called
   * again on each get().
   */
  private final DraftsModule module;

  private final Provider<RestDraftMetadataClient> restDraftMetadataClientProvider;

  private final Provider<DbDraftMetadataClient> dbDraftMetadataClientProvider;

  private final Provider<DbTreePageStore> dbTreePageStoreProvider;

  public DraftsModule_ProvideDraftMetadataProviderFactory(DraftsModule module,
      Provider<RestDraftMetadataClient> restDraftMetadataClientProvider,
      Provider<DbDraftMetadataClient> dbDraftMetadataClientProvider,
      Provider<DbTreePageStore> dbTreePageStoreProvider) {
    this.module = module;
    this.restDraftMetadataClientProvider = restDraftMetadataClientProvider;
    this.dbDraftMetadataClientProvider = dbDraftMetadataClientProvider;
    this.dbTreePageStoreProvider = dbTreePageStoreProvider;
  }

  @Override
  public DraftMetadataProvider get() {
    // Arguments are resolved left to right: REST client, then database client, then page store. If
    // any provider throws, the module method is never reached.
    return provideDraftMetadataProvider(module, restDraftMetadataClientProvider.get(), dbDraftMetadataClientProvider.get(), dbTreePageStoreProvider.get());
  }

  public static DraftsModule_ProvideDraftMetadataProviderFactory create(DraftsModule module,
      Provider<RestDraftMetadataClient> restDraftMetadataClientProvider,
      Provider<DbDraftMetadataClient> dbDraftMetadataClientProvider,
      Provider<DbTreePageStore> dbTreePageStoreProvider) {
    return new DraftsModule_ProvideDraftMetadataProviderFactory(module, restDraftMetadataClientProvider, dbDraftMetadataClientProvider, dbTreePageStoreProvider);
  }

  public static DraftMetadataProvider provideDraftMetadataProvider(DraftsModule instance,
      RestDraftMetadataClient restDraftMetadataClient,
      DbDraftMetadataClient dbDraftMetadataClient, DbTreePageStore dbTreePageStore) {
    DraftMetadataProvider draftMetadataProvider = instance.provideDraftMetadataProvider(restDraftMetadataClient, dbDraftMetadataClient, dbTreePageStore);
    // If the module returns null, this throws a NullPointerException with this message, so get()
    // never hands out null.
    Preconditions.checkNotNull(draftMetadataProvider, "Cannot return null from a non-@Nullable @Provides method");
    return draftMetadataProvider;
  }
}
