/*
 * Provides the DbPageTableClient through DbClientsModule.provideDbPageBodyTableClient from the
 * BriteDatabase and ConnieAccount. AccountModule_ProvideTableProviderFactory takes this same type
 * as input to build a TableProvider. The method name differs from the bound type name, so search
 * by type when tracing where the client comes from.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTableClient;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbPageBodyTableClientFactory implements Factory<DbPageTableClient> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbPageBodyTableClientFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbPageTableClient get() {
    // Each call looks up the database and the account anew; nothing is held between calls.
    return provideDbPageBodyTableClient(module, dbProvider.get(), connieAccountProvider.get());
  }

  public static DbClientsModule_ProvideDbPageBodyTableClientFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbPageBodyTableClientFactory(module, dbProvider, connieAccountProvider);
  }

  public static DbPageTableClient provideDbPageBodyTableClient(DbClientsModule instance,
      BriteDatabase db, ConnieAccount connieAccount) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDbPageBodyTableClient(db, connieAccount));
  }
}
