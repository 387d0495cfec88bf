/*
 * Hands out a DbSavedStore by passing a BriteDatabase, a DbListMetadataStore and a ConnieAccount
 * to DbClientsModule.provideDbSavedStore. Construction only records the providers. Each get()
 * resolves them and routes the values through the static provideDbSavedStore, which rejects a null
 * result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.saves.data.database.DbSavedStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbSavedStoreFactory implements Factory<DbSavedStore> {
  /**
   * Held by reference; every get() calls provideDbSavedStore on this same object.
   */
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbSavedStoreFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbSavedStore get() {
    // Providers are resolved again on each call, in argument order: database, list metadata store,
    // account. This factory keeps no instance between calls.
    return provideDbSavedStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is touched until get().
   */
  public static DbClientsModule_ProvideDbSavedStoreFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbSavedStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
  }

  public static DbSavedStore provideDbSavedStore(DbClientsModule instance, BriteDatabase db,
      DbListMetadataStore dbListMetadataStore, ConnieAccount account) {
    // A null store from the module becomes a NullPointerException here rather than a null handed
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDbSavedStore(db, dbListMetadataStore, account));
  }
}
