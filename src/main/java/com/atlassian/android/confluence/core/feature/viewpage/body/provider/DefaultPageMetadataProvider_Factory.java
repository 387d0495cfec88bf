/*
 * Builds DefaultPageMetadataProvider from a database-backed page metadata store and a
 * TreeProvider. The constructor and create store the two providers. get resolves both and passes
 * them to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.provider;

import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultPageMetadataProvider_Factory implements Factory<DefaultPageMetadataProvider> {
  private final Provider<DbPageMetadataStore> dbPageMetadataStoreProvider;

  // Named treeProvider while its type is Provider of TreeProvider, so get() on it returns the
  // TreeProvider dependency itself.
  private final Provider<TreeProvider> treeProvider;

  public DefaultPageMetadataProvider_Factory(
      Provider<DbPageMetadataStore> dbPageMetadataStoreProvider,
      Provider<TreeProvider> treeProvider) {
    this.dbPageMetadataStoreProvider = dbPageMetadataStoreProvider;
    this.treeProvider = treeProvider;
  }

  @Override
  public DefaultPageMetadataProvider get() {
    // The metadata store is resolved first and the tree provider second, matching the
    // constructor's parameter order. Both are looked up again on every call.
    return newInstance(dbPageMetadataStoreProvider.get(), treeProvider.get());
  }

  public static DefaultPageMetadataProvider_Factory create(
      Provider<DbPageMetadataStore> dbPageMetadataStoreProvider,
      Provider<TreeProvider> treeProvider) {
    return new DefaultPageMetadataProvider_Factory(dbPageMetadataStoreProvider, treeProvider);
  }

  // Builds the object directly from resolved dependencies, without going through providers.
  public static DefaultPageMetadataProvider newInstance(
      DbPageMetadataStore dbPageMetadataStore, TreeProvider treeProvider) {
    return new DefaultPageMetadataProvider(dbPageMetadataStore, treeProvider);
  }
}
