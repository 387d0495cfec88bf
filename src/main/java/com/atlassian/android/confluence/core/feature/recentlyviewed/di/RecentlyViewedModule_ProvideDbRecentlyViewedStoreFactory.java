/*
 * Turns RecentlyViewedModule.provideDbRecentlyViewedStore into a Factory for RecentlyViewedStore.
 * The factory keeps the module instance plus providers for a sqlbrite BriteDatabase, a
 * DbListMetadataStore and a ConnieAccount. get() resolves the three providers and passes them,
 * with the module, to the static helper, which calls the module method and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.database.RecentlyViewedStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentlyViewedModule_ProvideDbRecentlyViewedStoreFactory implements Factory<RecentlyViewedStore> {
  /**
   * The module is a plain instance rather than a provider, so the same module object serves every
   * get().
   */
  private final RecentlyViewedModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public RecentlyViewedModule_ProvideDbRecentlyViewedStoreFactory(RecentlyViewedModule module,
      Provider<BriteDatabase> dbProvider,
      Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public RecentlyViewedStore get() {
    // Arguments resolve left to right: database, then list metadata store, then account.
    return provideDbRecentlyViewedStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
  }

  public static RecentlyViewedModule_ProvideDbRecentlyViewedStoreFactory create(
      RecentlyViewedModule module, Provider<BriteDatabase> dbProvider,
      Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new RecentlyViewedModule_ProvideDbRecentlyViewedStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
  }

  public static RecentlyViewedStore provideDbRecentlyViewedStore(RecentlyViewedModule instance,
      BriteDatabase db, DbListMetadataStore dbListMetadataStore, ConnieAccount connieAccount) {
    // A null store from the module causes a NullPointerException here instead of being passed on
    // to whatever requested the store.
    return Preconditions.checkNotNullFromProvides(instance.provideDbRecentlyViewedStore(db, dbListMetadataStore, connieAccount));
  }
}
