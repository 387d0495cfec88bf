/*
 * Assembles a DbPageLikedUserStore in DbClientsModule from the BriteDatabase, a
 * DbListMetadataStore and the ConnieAccount, in the same way as the contributor store factory.
 * Construction only keeps the three providers. get() resolves them in parameter order and passes
 * the values to the static helper, which the component may also call directly with values it
 * already holds.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUserStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbPageLikedUserStoreFactory implements Factory<DbPageLikedUserStore> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  /**
   * Provides the list metadata store handed to the module with the database. Like the other
   * providers, it is asked again on every get().
   */
  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbPageLikedUserStoreFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbPageLikedUserStore get() {
    // Database, list metadata store and account are resolved in that order on each call, and no
    // result is kept.
    return provideDbPageLikedUserStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
  }

  public static DbClientsModule_ProvideDbPageLikedUserStoreFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbPageLikedUserStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
  }

  public static DbPageLikedUserStore provideDbPageLikedUserStore(DbClientsModule instance,
      BriteDatabase db, DbListMetadataStore listMetadataStore, ConnieAccount connieAccount) {
    // A null liked-user store from the module raises a NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDbPageLikedUserStore(db, listMetadataStore, connieAccount));
  }
}
