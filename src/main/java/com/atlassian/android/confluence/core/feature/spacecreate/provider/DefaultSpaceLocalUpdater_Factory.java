/*
 * Builds DefaultSpaceLocalUpdater objects for dependency injection from five dependencies: the
 * tree space store, the entity inserter, the space-create Apollo client, the space entity DAO and
 * a site coroutine scope. The constructor and create() only store the five providers and resolve
 * nothing. Each get() call asks every provider again and constructs a new updater. Whether
 * updaters share the store, client, DAO or scope therefore depends only on how those providers are
 * scoped.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider;

import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultSpaceLocalUpdater_Factory implements Factory<DefaultSpaceLocalUpdater> {
  private final Provider<TreeSpaceStore> treeSpaceStoreProvider;

  private final Provider<SpaceEntityInserter> spaceEntityInserterProvider;

  private final Provider<SpaceCreateApolloClient> spaceCreateClientProvider;

  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  /**
   * The CoroutineScope is passed through unchanged; the updater gets whatever scope this provider
   * returns at get() time.
   */
  private final Provider<CoroutineScope> siteScopeProvider;

  public DefaultSpaceLocalUpdater_Factory(Provider<TreeSpaceStore> treeSpaceStoreProvider,
      Provider<SpaceEntityInserter> spaceEntityInserterProvider,
      Provider<SpaceCreateApolloClient> spaceCreateClientProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<CoroutineScope> siteScopeProvider) {
    this.treeSpaceStoreProvider = treeSpaceStoreProvider;
    this.spaceEntityInserterProvider = spaceEntityInserterProvider;
    this.spaceCreateClientProvider = spaceCreateClientProvider;
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
    this.siteScopeProvider = siteScopeProvider;
  }

  @Override
  public DefaultSpaceLocalUpdater get() {
    // Providers are asked in constructor-parameter order, so a provider that throws stops
    // construction before any later provider is asked.
    return newInstance(treeSpaceStoreProvider.get(), spaceEntityInserterProvider.get(), spaceCreateClientProvider.get(), spaceEntityDaoProvider.get(), siteScopeProvider.get());
  }

  /**
   * Stores the providers without resolving them, exactly as the constructor does.
   */
  public static DefaultSpaceLocalUpdater_Factory create(
      Provider<TreeSpaceStore> treeSpaceStoreProvider,
      Provider<SpaceEntityInserter> spaceEntityInserterProvider,
      Provider<SpaceCreateApolloClient> spaceCreateClientProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<CoroutineScope> siteScopeProvider) {
    return new DefaultSpaceLocalUpdater_Factory(treeSpaceStoreProvider, spaceEntityInserterProvider, spaceCreateClientProvider, spaceEntityDaoProvider, siteScopeProvider);
  }

  /**
   * Builds an updater from dependencies already in hand, skipping the providers; get() routes
   * through here so both paths build the updater the same way.
   */
  public static DefaultSpaceLocalUpdater newInstance(TreeSpaceStore treeSpaceStore,
      SpaceEntityInserter spaceEntityInserter, SpaceCreateApolloClient spaceCreateClient,
      SpaceEntityDao spaceEntityDao, CoroutineScope siteScope) {
    return new DefaultSpaceLocalUpdater(treeSpaceStore, spaceEntityInserter, spaceCreateClient, spaceEntityDao, siteScope);
  }
}
