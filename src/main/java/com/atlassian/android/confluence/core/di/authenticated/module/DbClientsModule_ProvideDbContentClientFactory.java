/*
 * Creates the DbSpaceClient returned by DbClientsModule.provideDbContentClient from the
 * BriteDatabase and the ConnieAccount. get() resolves the database before the account, then passes
 * both to the static helper. Every call repeats both lookups because no instance is held, so the
 * client gets whichever account the provider returns at that moment.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.spaces.data.database.DbSpaceClient;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbContentClientFactory implements Factory<DbSpaceClient> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  /**
   * Resolved in the same get() call as dbProvider, so the database and account passed to the
   * module always come from one lookup pass.
   */
  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbContentClientFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbSpaceClient get() {
    return provideDbContentClient(module, dbProvider.get(), connieAccountProvider.get());
  }

  public static DbClientsModule_ProvideDbContentClientFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbContentClientFactory(module, dbProvider, connieAccountProvider);
  }

  public static DbSpaceClient provideDbContentClient(DbClientsModule instance, BriteDatabase db,
      ConnieAccount connieAccount) {
    // A null from the module is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDbContentClient(db, connieAccount));
  }
}
