/*
 * Assembles a DbPageContributorStore in DbClientsModule from three inputs: the BriteDatabase, a
 * DbListMetadataStore and the ConnieAccount. The list metadata store comes from its own provider,
 * whose type DbClientsModule_ProvideDbListMetadataStoreFactory produces. get() resolves the three
 * inputs in parameter order and forwards them to the static helper, which keeps the null check in
 * one place.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributorStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbPageContributorStoreFactory implements Factory<DbPageContributorStore> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  /**
   * Supplies the list metadata store that is passed into the module method alongside the database.
   * It is resolved on every get(), so a new store results unless that provider shares one.
   */
  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbPageContributorStoreFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbPageContributorStore get() {
    // Resolves the database, then the list metadata store, then the account, matching the order of
    // the module method's parameters.
    return provideDbPageContributorStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
  }

  public static DbClientsModule_ProvideDbPageContributorStoreFactory create(
      DbClientsModule module, Provider<BriteDatabase> dbProvider,
      Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbPageContributorStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
  }

  public static DbPageContributorStore provideDbPageContributorStore(DbClientsModule instance,
      BriteDatabase db, DbListMetadataStore listMetadataStore, ConnieAccount connieAccount) {
    // A null contributor store from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDbPageContributorStore(db, listMetadataStore, connieAccount));
  }
}
