/*
 * Hands out a DbDraftMetadataClient built by DbClientsModule.provideDraftMetadataClient. It is
 * built from a BriteDatabase, a DbSpaceClient and a ConnieAccount. The providers are stored at
 * construction and resolved only inside get(). Unlike the list-metadata-based factories here, this
 * one depends on a DbSpaceClient, which its provider supplies.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.drafts.data.database.DbDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.spaces.data.database.DbSpaceClient;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDraftMetadataClientFactory implements Factory<DbDraftMetadataClient> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  /**
   * Yields the DbSpaceClient that the draft client receives; it is resolved on each get() call,
   * not at construction.
   */
  private final Provider<DbSpaceClient> dbSpaceClientProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDraftMetadataClientFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbSpaceClient> dbSpaceClientProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbSpaceClientProvider = dbSpaceClientProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbDraftMetadataClient get() {
    // Resolves database, space client and account in argument order every time. Nothing is cached,
    // so repeated calls go back to the module.
    return provideDraftMetadataClient(module, dbProvider.get(), dbSpaceClientProvider.get(), connieAccountProvider.get());
  }

  /**
   * Only wraps its arguments; no provider is resolved here.
   */
  public static DbClientsModule_ProvideDraftMetadataClientFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbSpaceClient> dbSpaceClientProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDraftMetadataClientFactory(module, dbProvider, dbSpaceClientProvider, connieAccountProvider);
  }

  public static DbDraftMetadataClient provideDraftMetadataClient(DbClientsModule instance,
      BriteDatabase db, DbSpaceClient dbSpaceClient, ConnieAccount account) {
    // Throws NullPointerException if the module returns null, so a DbDraftMetadataClient from
    // get() is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftMetadataClient(db, dbSpaceClient, account));
  }
}
