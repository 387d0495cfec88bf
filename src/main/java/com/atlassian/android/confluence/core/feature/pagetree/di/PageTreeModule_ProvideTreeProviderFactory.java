/*
 * Supplies a TreeProvider for dependency injection by passing two Apollo tree clients, a
 * DbTreePageStore and a TreeSpaceStore to PageTreeModule's provideTreeProvider. The module and
 * four providers are stored when the factory is built, and get() resolves the providers and calls
 * the static provideTreeProvider helper. That helper forwards them in the order single-level
 * client, multi-level client, page store, space store, and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageTreeModule_ProvideTreeProviderFactory implements Factory<TreeProvider> {
  private final PageTreeModule module;

  private final Provider<ApolloTreeClient> apolloTreeClientProvider;

  private final Provider<ApolloMultiLevelPageTreeClient> apolloMultiLevelTreeClientProvider;

  /**
   * Any Provider<DbTreePageStore> fits here, including a DbTreePageStore factory, since a Dagger
   * Factory is a Provider; resolving it then runs that factory's own module call.
   */
  private final Provider<DbTreePageStore> dbTreePageStoreProvider;

  private final Provider<TreeSpaceStore> treeSpaceStoreProvider;

  public PageTreeModule_ProvideTreeProviderFactory(PageTreeModule module,
      Provider<ApolloTreeClient> apolloTreeClientProvider,
      Provider<ApolloMultiLevelPageTreeClient> apolloMultiLevelTreeClientProvider,
      Provider<DbTreePageStore> dbTreePageStoreProvider,
      Provider<TreeSpaceStore> treeSpaceStoreProvider) {
    this.module = module;
    this.apolloTreeClientProvider = apolloTreeClientProvider;
    this.apolloMultiLevelTreeClientProvider = apolloMultiLevelTreeClientProvider;
    this.dbTreePageStoreProvider = dbTreePageStoreProvider;
    this.treeSpaceStoreProvider = treeSpaceStoreProvider;
  }

  @Override
  public TreeProvider get() {
    // Every call resolves all four providers and re-invokes the module method, so any sharing of
    // TreeProvider instances depends on the providers and module, not on this class.
    return provideTreeProvider(module, apolloTreeClientProvider.get(), apolloMultiLevelTreeClientProvider.get(), dbTreePageStoreProvider.get(), treeSpaceStoreProvider.get());
  }

  /**
   * Static construction entry point; it stores the module and providers without resolving any of
   * them.
   */
  public static PageTreeModule_ProvideTreeProviderFactory create(PageTreeModule module,
      Provider<ApolloTreeClient> apolloTreeClientProvider,
      Provider<ApolloMultiLevelPageTreeClient> apolloMultiLevelTreeClientProvider,
      Provider<DbTreePageStore> dbTreePageStoreProvider,
      Provider<TreeSpaceStore> treeSpaceStoreProvider) {
    return new PageTreeModule_ProvideTreeProviderFactory(module, apolloTreeClientProvider, apolloMultiLevelTreeClientProvider, dbTreePageStoreProvider, treeSpaceStoreProvider);
  }

  public static TreeProvider provideTreeProvider(PageTreeModule instance,
      ApolloTreeClient apolloTreeClient, ApolloMultiLevelPageTreeClient apolloMultiLevelTreeClient,
      DbTreePageStore dbStore, TreeSpaceStore treeSpaceStore) {
    // A null return from the module triggers a NullPointerException from checkNotNullFromProvides
    // here, instead of a null TreeProvider being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTreeProvider(apolloTreeClient, apolloMultiLevelTreeClient, dbStore, treeSpaceStore));
  }
}
