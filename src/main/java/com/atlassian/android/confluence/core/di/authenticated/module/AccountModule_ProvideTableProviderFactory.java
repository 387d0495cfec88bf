/*
 * Supplies a TableProvider by asking AccountModule to build one from a DbPageTableClient. Each
 * get() first obtains a client from dbTableClientProvider and then calls the static
 * provideTableProvider, which the component can also call directly when it already holds a client.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTableClient;
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideTableProviderFactory implements Factory<TableProvider> {
  private final AccountModule module;

  private final Provider<DbPageTableClient> dbTableClientProvider;

  public AccountModule_ProvideTableProviderFactory(AccountModule module,
      Provider<DbPageTableClient> dbTableClientProvider) {
    this.module = module;
    this.dbTableClientProvider = dbTableClientProvider;
  }

  @Override
  public TableProvider get() {
    return provideTableProvider(module, dbTableClientProvider.get());
  }

  public static AccountModule_ProvideTableProviderFactory create(AccountModule module,
      Provider<DbPageTableClient> dbTableClientProvider) {
    return new AccountModule_ProvideTableProviderFactory(module, dbTableClientProvider);
  }

  public static TableProvider provideTableProvider(AccountModule instance,
      DbPageTableClient dbTableClient) {
    // checkNotNullFromProvides fails with a NullPointerException if the module returns null, so
    // consumers never receive a missing provider.
    return Preconditions.checkNotNullFromProvides(instance.provideTableProvider(dbTableClient));
  }
}
