/*
 * Builds a DbTreePageStore for dependency injection by handing a database, a list-metadata store
 * and an account to PageTreeModule's provideDbTreePageStore. The three dependencies are held as
 * providers and resolved only when get() runs, so creating the factory does not build them, and
 * get() routes through the static provideDbTreePageStore helper, which rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageTreeModule_ProvideDbTreePageStoreFactory implements Factory<DbTreePageStore> {
  private final PageTreeModule module;

  private final Provider<BriteDatabase> dbProvider;

  private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

  private final Provider<ConnieAccount> connieAccountProvider;

  public PageTreeModule_ProvideDbTreePageStoreFactory(PageTreeModule module,
      Provider<BriteDatabase> dbProvider,
      Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public DbTreePageStore get() {
    // All three providers are resolved on every call, in argument order, and the module method
    // runs again each time; this factory adds no caching of its own.
    return provideDbTreePageStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
  }

  /**
   * Static construction entry point; it only stores the module and providers and resolves nothing.
   */
  public static PageTreeModule_ProvideDbTreePageStoreFactory create(PageTreeModule module,
      Provider<BriteDatabase> dbProvider,
      Provider<DbListMetadataStore> dbListMetadataStoreProvider,
      Provider<ConnieAccount> connieAccountProvider) {
    return new PageTreeModule_ProvideDbTreePageStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
  }

  public static DbTreePageStore provideDbTreePageStore(PageTreeModule instance, BriteDatabase db,
      DbListMetadataStore dbListMetadataStore, ConnieAccount connieAccount) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // failure surfaces here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDbTreePageStore(db, dbListMetadataStore, connieAccount));
  }
}
