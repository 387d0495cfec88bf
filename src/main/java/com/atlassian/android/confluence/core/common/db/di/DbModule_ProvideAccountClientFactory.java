/*
 * Dagger factory for the AccountClient binding. get asks the BriteDatabase provider for a database
 * and passes it to DbModule.provideAccountClient. The static provideAccountClient turns a null
 * result from the module into a NullPointerException with a fixed message, because the binding is
 * not declared nullable.
 */
package com.atlassian.android.confluence.core.common.db.di;

import com.atlassian.android.confluence.core.common.internal.account.data.db.AccountClient;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideAccountClientFactory implements Factory<AccountClient> {
  private final DbModule module;

  private final Provider<BriteDatabase> dbProvider;

  public DbModule_ProvideAccountClientFactory(DbModule module, Provider<BriteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AccountClient get() {
    // The database is resolved from its provider on each call and no result is cached here.
    return provideAccountClient(module, dbProvider.get());
  }

  public static DbModule_ProvideAccountClientFactory create(DbModule module,
      Provider<BriteDatabase> dbProvider) {
    return new DbModule_ProvideAccountClientFactory(module, dbProvider);
  }

  public static AccountClient provideAccountClient(DbModule instance, BriteDatabase db) {
    return Preconditions.checkNotNull(instance.provideAccountClient(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
