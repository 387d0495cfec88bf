/*
 * Hands out a DbUploadInfoClient built by DbClientsModule.provideDbUploadInfoClient from a
 * BriteDatabase and a ConnieAccount. The providers are stored at construction and resolved lazily
 * in get(). get() routes the values through the static provideDbUploadInfoClient, which turns a
 * null result into an exception.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfoClient;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbUploadInfoClientFactory implements Factory<DbUploadInfoClient> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbUploadInfoClientFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbUploadInfoClient get() {
    // Both providers are queried on every call, database first. No result is kept, so sharing one
    // client is up to the module or the providers.
    return provideDbUploadInfoClient(module, dbProvider.get(), connieAccountProvider.get());
  }

  /**
   * Same as the constructor; no provider is resolved yet.
   */
  public static DbClientsModule_ProvideDbUploadInfoClientFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbUploadInfoClientFactory(module, dbProvider, connieAccountProvider);
  }

  public static DbUploadInfoClient provideDbUploadInfoClient(DbClientsModule instance,
      BriteDatabase db, ConnieAccount account) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so callers
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideDbUploadInfoClient(db, account));
  }
}
