/*
 * Builds DefaultSpaceToTreeSpaceUpdater objects for Dagger. It keeps one provider for each
 * constructor dependency: a tree-space store, a space-create Apollo client and a coroutine scope.
 * On each get call it pulls a value from every provider and passes them to newInstance. The static
 * create method only wraps the providers and resolves none of them, so dependencies are fetched
 * only when get runs.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider;

import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * JVM factory class to generate {@link DefaultSpaceToTreeSpaceUpdater} through get operator
 * function.
 */
public final class DefaultSpaceToTreeSpaceUpdater_Factory implements Factory<DefaultSpaceToTreeSpaceUpdater> {
  private final Provider<TreeSpaceStore> treeSpaceStoreProvider;

  private final Provider<SpaceCreateApolloClient> spaceCreateClientProvider;

  private final Provider<CoroutineScope> siteScopeProvider;

  public DefaultSpaceToTreeSpaceUpdater_Factory(Provider<TreeSpaceStore> treeSpaceStoreProvider,
      Provider<SpaceCreateApolloClient> spaceCreateClientProvider,
      Provider<CoroutineScope> siteScopeProvider) {
    this.treeSpaceStoreProvider = treeSpaceStoreProvider;
    this.spaceCreateClientProvider = spaceCreateClientProvider;
    this.siteScopeProvider = siteScopeProvider;
  }

  @Override
  public DefaultSpaceToTreeSpaceUpdater get() {
    // Each call resolves all three providers again, so whether two updaters share a store, client
    // or scope depends on how those providers are scoped, not on this factory.
    return newInstance(treeSpaceStoreProvider.get(), spaceCreateClientProvider.get(), siteScopeProvider.get());
  }

  public static DefaultSpaceToTreeSpaceUpdater_Factory create(
      Provider<TreeSpaceStore> treeSpaceStoreProvider,
      Provider<SpaceCreateApolloClient> spaceCreateClientProvider,
      Provider<CoroutineScope> siteScopeProvider) {
    return new DefaultSpaceToTreeSpaceUpdater_Factory(treeSpaceStoreProvider, spaceCreateClientProvider, siteScopeProvider);
  }

  /**
   * Takes ready-made instances directly, so an updater can be built without any providers, for
   * example by other generated code or by a test passing in stubs.
   */
  public static DefaultSpaceToTreeSpaceUpdater newInstance(TreeSpaceStore treeSpaceStore,
      SpaceCreateApolloClient spaceCreateClient, CoroutineScope siteScope) {
    return new DefaultSpaceToTreeSpaceUpdater(treeSpaceStore, spaceCreateClient, siteScope);
  }
}
