/*
 * Binds PageMetadataStore by passing a DbPageMetadataStore through
 * DbClientsModule.providePageMetadataStore. This factory uses DbClientsModule rather than
 * AccountModule. Each get call obtains the database-backed store from implProvider and null-checks
 * the module's result, so any caching of the store lies with that provider.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.PageMetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvidePageMetadataStoreFactory
    implements Factory<PageMetadataStore> {
  private final DbClientsModule module;

  private final Provider<DbPageMetadataStore> implProvider;

  public DbClientsModule_ProvidePageMetadataStoreFactory(DbClientsModule module,
      Provider<DbPageMetadataStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Obtains the store implementation only when the binding is requested.
   */
  @Override
  public PageMetadataStore get() {
    return providePageMetadataStore(
        module,
        implProvider.get());
  }

  public static DbClientsModule_ProvidePageMetadataStoreFactory create(DbClientsModule module,
      Provider<DbPageMetadataStore> implProvider) {
    return new DbClientsModule_ProvidePageMetadataStoreFactory(module, implProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the given store.
   */
  public static PageMetadataStore providePageMetadataStore(DbClientsModule instance,
      DbPageMetadataStore impl) {
    return Preconditions.checkNotNullFromProvides(instance.providePageMetadataStore(impl));
  }
}
