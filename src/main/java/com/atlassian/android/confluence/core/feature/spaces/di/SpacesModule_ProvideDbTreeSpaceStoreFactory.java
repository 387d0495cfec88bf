/*
 * Supplies the tree space store to Dagger by delegating to SpacesModule.provideDbTreeSpaceStore
 * with a BriteDatabase, a list metadata store and a ConnieAccount. The module instance is fixed at
 * construction, while the three dependencies are pulled from their providers each time get runs.
 * Whether a store is reused therefore depends on the module method and on how those providers are
 * scoped.
 */
package com.atlassian.android.confluence.core.feature.spaces.di;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpacesModule_ProvideDbTreeSpaceStoreFactory implements Factory<TreeSpaceStore> {
  private final SpacesModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public SpacesModule_ProvideDbTreeSpaceStoreFactory(SpacesModule module, Provider<BriteDatabase> dbProvider,
      Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public TreeSpaceStore get() {
    // Providers are resolved in argument order: database first, then list metadata store, then
    // account.
    return provideDbTreeSpaceStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
  }

  public static SpacesModule_ProvideDbTreeSpaceStoreFactory create(SpacesModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new SpacesModule_ProvideDbTreeSpaceStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
  }

  public static TreeSpaceStore provideDbTreeSpaceStore(SpacesModule instance, BriteDatabase db,
      DbListMetadataStore dbListMetadataStore, ConnieAccount connieAccount) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get never receives a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideDbTreeSpaceStore(db, dbListMetadataStore, connieAccount));
  }
}
