/*
 * Builds the DbListMetadataStore from DbClientsModule using the BriteDatabase and the
 * ConnieAccount. The contributor and liked-user store factories also take this store type, through
 * their own dbListMetadataStoreProvider.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbListMetadataStoreFactory implements Factory<DbListMetadataStore> {
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public DbClientsModule_ProvideDbListMetadataStoreFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbListMetadataStore get() {
    // Resolves the database first and then the account, matching the parameter order of the module
    // method, and does so again on every call.
    return provideDbListMetadataStore(module, dbProvider.get(), connieAccountProvider.get());
  }

  public static DbClientsModule_ProvideDbListMetadataStoreFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<ConnieAccount> connieAccountProvider) {
    return new DbClientsModule_ProvideDbListMetadataStoreFactory(module, dbProvider, connieAccountProvider);
  }

  public static DbListMetadataStore provideDbListMetadataStore(DbClientsModule instance,
      BriteDatabase db, ConnieAccount connieAccount) {
    // A null store from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDbListMetadataStore(db, connieAccount));
  }
}
