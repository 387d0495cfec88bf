/*
 * Supplies a DbFileStoreMetadataDbClient from DbClientsModule, given the BriteDatabase and
 * ConnieAccount from the graph. Construction only stores the providers. get() resolves the
 * database and then the account and hands both to the static provideDbFileStoreMetadataDbClient,
 * which the component may also call directly with values it already holds.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadataDbClient;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbFileStoreMetadataDbClientFactory implements Factory<DbFileStoreMetadataDbClient> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbFileStoreMetadataDbClientFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbFileStoreMetadataDbClient get() {
    // Resolves both dependencies fresh on each call, so the account passed in is whatever
    // connieAccountProvider returns now.
    return provideDbFileStoreMetadataDbClient(module, dbProvider.get(), connieAccountProvider.get());
  }

  public static DbClientsModule_ProvideDbFileStoreMetadataDbClientFactory create(
      DbClientsModule module, Provider<BriteDatabase> dbProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbFileStoreMetadataDbClientFactory(module, dbProvider, connieAccountProvider);
  }

  public static DbFileStoreMetadataDbClient provideDbFileStoreMetadataDbClient(DbClientsModule instance,
      BriteDatabase db, ConnieAccount connieAccount) {
    // A NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDbFileStoreMetadataDbClient(db, connieAccount));
  }
}
