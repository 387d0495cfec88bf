/*
 * Supplies a recently viewed store on demand by taking a database, a list metadata store and an
 * account from their providers and passing them to the module's provide method. The static create
 * method and the constructor only keep the module and providers. The static provide method can
 * also be called directly with values already in hand.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.database.DbRecentlyViewedStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbRecentlyViewedStoreFactory implements Factory<DbRecentlyViewedStore> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbRecentlyViewedStoreFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbRecentlyViewedStore get() {
    // Each call asks the three providers for values in this order and goes back to the module, so
    // this factory never caches a store.
    return provideDbRecentlyViewedStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
  }

  public static DbClientsModule_ProvideDbRecentlyViewedStoreFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbRecentlyViewedStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
  }

  public static DbRecentlyViewedStore provideDbRecentlyViewedStore(DbClientsModule instance,
      BriteDatabase db, DbListMetadataStore dbListMetadataStore, ConnieAccount connieAccount) {
    // If the module's method returns null, a NullPointerException with this message is thrown
    // instead of passing null to callers.
    return Preconditions.checkNotNull(instance.provideDbRecentlyViewedStore(db, dbListMetadataStore, connieAccount), "Cannot return null from a non-@Nullable @Provides method");
  }
}
