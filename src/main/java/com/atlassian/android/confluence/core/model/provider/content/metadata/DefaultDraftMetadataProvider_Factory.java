/*
 * Supplies DefaultDraftMetadataProvider objects to the dependency graph by holding a Provider for
 * each of its three collaborators and resolving them only when an instance is asked for. create()
 * is the static entry point that stores the providers, and newInstance() performs the constructor
 * call with values already resolved. get() links the two.
 */
package com.atlassian.android.confluence.core.model.provider.content.metadata;

import com.atlassian.android.confluence.core.feature.drafts.data.database.DbDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftMetadataClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.TreePageStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DefaultDraftMetadataProvider from the draft REST client, the draft metadata database
 * client and the page-tree store.
 */
public final class DefaultDraftMetadataProvider_Factory implements Factory<DefaultDraftMetadataProvider> {
  /**
   * Fields keep Provider handles rather than resolved objects, so none of the three dependencies
   * is resolved until get() runs.
   */
  private final Provider<RestDraftMetadataClient> restClientProvider;

  private final Provider<DbDraftMetadataClient> dbClientProvider;

  private final Provider<TreePageStore> treePageStoreProvider;

  public DefaultDraftMetadataProvider_Factory(
      Provider<RestDraftMetadataClient> restClientProvider,
      Provider<DbDraftMetadataClient> dbClientProvider,
      Provider<TreePageStore> treePageStoreProvider) {
    this.restClientProvider = restClientProvider;
    this.dbClientProvider = dbClientProvider;
    this.treePageStoreProvider = treePageStoreProvider;
  }

  @Override
  public DefaultDraftMetadataProvider get() {
    // Resolves all three providers on every call and returns a new object each time. Argument
    // order matches the constructor's parameters.
    return newInstance(restClientProvider.get(), dbClientProvider.get(), treePageStoreProvider.get());
  }

  public static DefaultDraftMetadataProvider_Factory create(
      Provider<RestDraftMetadataClient> restClientProvider,
      Provider<DbDraftMetadataClient> dbClientProvider,
      Provider<TreePageStore> treePageStoreProvider) {
    return new DefaultDraftMetadataProvider_Factory(restClientProvider, dbClientProvider, treePageStoreProvider);
  }

  /**
   * Takes the dependencies as plain values, bypassing the providers; the argument order (REST
   * client, database client, tree store) must match the constructor.
   */
  public static DefaultDraftMetadataProvider newInstance(RestDraftMetadataClient restClient,
      DbDraftMetadataClient dbClient, TreePageStore treePageStore) {
    return new DefaultDraftMetadataProvider(restClient, dbClient, treePageStore);
  }
}
