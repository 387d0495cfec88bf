/*
 * Hands out a DbSettingsClient built by DbClientsModule.provideDbSettingsClient from a
 * BriteDatabase and a ConnieAccount. The two providers are stored at construction and only
 * resolved inside get(). get() forwards them to the static provideDbSettingsClient, which refuses
 * a null result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.settings.DbSettingsClient;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbSettingsClientFactory implements Factory<DbSettingsClient> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbSettingsClientFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbSettingsClient get() {
    // Resolves the database before the account on every call and caches nothing, so repeated calls
    // go back to the module each time.
    return provideDbSettingsClient(module, dbProvider.get(), connieAccountProvider.get());
  }

  /**
   * Only wraps the arguments; calling it has no effect on the module or the providers.
   */
  public static DbClientsModule_ProvideDbSettingsClientFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbSettingsClientFactory(module, dbProvider, connieAccountProvider);
  }

  public static DbSettingsClient provideDbSettingsClient(DbClientsModule instance, BriteDatabase db,
      ConnieAccount connieAccount) {
    // Throws NullPointerException if the module's provideDbSettingsClient returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDbSettingsClient(db, connieAccount));
  }
}
