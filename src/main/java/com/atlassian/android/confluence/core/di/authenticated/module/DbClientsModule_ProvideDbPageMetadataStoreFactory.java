/*
 * Hands out a DbPageMetadataStore by passing a BriteDatabase, a DbListMetadataStore, a
 * ConnieAccount and a CoroutineDispatcher to DbClientsModule.provideDbPageMetadataStore. The
 * constructor and create() only store the module and the four providers. Nothing is resolved until
 * get() runs. get() then pulls one value from each provider and sends them through the static
 * provideDbPageMetadataStore.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DbClientsModule_ProvideDbPageMetadataStoreFactory implements Factory<DbPageMetadataStore> {
  /**
   * Held by reference, so every get() asks this same module object for the store.
   */
  private final DbClientsModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  /**
   * Passed through to the store unchanged; this factory never switches threads itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DbClientsModule_ProvideDbPageMetadataStoreFactory(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DbPageMetadataStore get() {
    // Each call resolves all four providers again, left to right (database first, dispatcher
    // last). Nothing is cached here, so whether callers share one store depends on the providers
    // and the module.
    return provideDbPageMetadataStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get(), ioDispatcherProvider.get());
  }

  public static DbClientsModule_ProvideDbPageMetadataStoreFactory create(DbClientsModule module,
      Provider<BriteDatabase> dbProvider, Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DbClientsModule_ProvideDbPageMetadataStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider, ioDispatcherProvider);
  }

  /**
   * Also usable without a factory instance when the four values are already at hand.
   */
  public static DbPageMetadataStore provideDbPageMetadataStore(DbClientsModule instance,
      BriteDatabase db, DbListMetadataStore dbListMetadataStore, ConnieAccount account,
      CoroutineDispatcher ioDispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDbPageMetadataStore(db, dbListMetadataStore, account, ioDispatcher));
  }
}
