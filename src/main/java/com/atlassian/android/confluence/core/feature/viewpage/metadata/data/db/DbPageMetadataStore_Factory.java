/*
 * Assembles DbPageMetadataStore instances from a BriteDatabase, a DbListMetadataStore and a
 * CoroutineDispatcher. Each of these is obtained from its own provider when get() runs.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DbPageMetadataStore_Factory implements Factory<DbPageMetadataStore> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<DbListMetadataStore> metadataStoreProvider;

  /**
   * Passed to the store as its dispatcher; which dispatcher this is depends on how the provider is
   * bound.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DbPageMetadataStore_Factory(Provider<BriteDatabase> dbProvider,
      Provider<DbListMetadataStore> metadataStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DbPageMetadataStore get() {
    // Resolves the database, metadata store and dispatcher in that order and builds a new store on
    // each call, so any sharing comes only from the providers.
    return newInstance(dbProvider.get(), metadataStoreProvider.get(), ioDispatcherProvider.get());
  }

  public static DbPageMetadataStore_Factory create(Provider<BriteDatabase> dbProvider,
      Provider<DbListMetadataStore> metadataStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DbPageMetadataStore_Factory(dbProvider, metadataStoreProvider, ioDispatcherProvider);
  }

  /**
   * Builds a store from instances already in hand, skipping the providers.
   */
  public static DbPageMetadataStore newInstance(BriteDatabase db,
      DbListMetadataStore metadataStore, CoroutineDispatcher ioDispatcher) {
    return new DbPageMetadataStore(db, metadataStore, ioDispatcher);
  }
}
