/*
 * Hands out a DbUserStore by passing a BriteDatabase, a DbListMetadataStore and a ConnieAccount to
 * DbClientsModule.provideDbUserStore. The module and providers are fixed at construction. get()
 * resolves the providers on demand and goes through the static provideDbUserStore, which checks
 * the result for null.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.db.user.DbUserStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbUserStoreFactory implements Factory<DbUserStore> {
  /**
   * Held by reference; every get() calls provideDbUserStore on this same module object.
   */
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbUserStoreFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbUserStore get() {
    // Resolves database, list metadata store and account in that order on each call. This factory
    // stores no result, so each call reaches the module again.
    return provideDbUserStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
  }

  /**
   * Equivalent to the constructor; providers stay unresolved until get().
   */
  public static DbClientsModule_ProvideDbUserStoreFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbUserStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
  }

  public static DbUserStore provideDbUserStore(DbClientsModule instance, BriteDatabase db,
      DbListMetadataStore dbListMetadataStore, ConnieAccount account) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideDbUserStore(db, dbListMetadataStore, account));
  }
}
