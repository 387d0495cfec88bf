/*
 * Builds RoomBasedTreeProvider objects for Dagger by combining three tree providers of this
 * package (PageTreeProvider, PageAncestorsProvider, PageChildrenAndSiblingsProvider) with a
 * PageTreePageProvider, a PageEntityDao, an ApolloTreeClient and a TreeSpaceStore. The constructor
 * and create() store the seven Providers. get() resolves them and hands the values to
 * newInstance(), which calls the RoomBasedTreeProvider constructor. Because each inner provider is
 * itself obtained through get(), a RoomBasedTreeProvider gets new inner providers on every call
 * unless their bindings share instances.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.atlassian.android.confluence.core.feature.tree.PageTreePageProvider;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomBasedTreeProvider_Factory implements Factory<RoomBasedTreeProvider> {
  /**
   * Despite its name, this field holds a Provider of PageTreeProvider rather than a
   * PageTreeProvider; the ancestors, children-and-siblings and page-tree-page fields likewise hold
   * Providers.
   */
  private final Provider<PageTreeProvider> pageTreeProvider;

  private final Provider<PageAncestorsProvider> ancestorsProvider;

  private final Provider<PageChildrenAndSiblingsProvider> childrenAndSiblingsProvider;

  private final Provider<PageTreePageProvider> pageTreePageProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  private final Provider<ApolloTreeClient> apolloTreeClientProvider;

  private final Provider<TreeSpaceStore> treeSpaceStoreProvider;

  public RoomBasedTreeProvider_Factory(Provider<PageTreeProvider> pageTreeProvider,
      Provider<PageAncestorsProvider> ancestorsProvider,
      Provider<PageChildrenAndSiblingsProvider> childrenAndSiblingsProvider,
      Provider<PageTreePageProvider> pageTreePageProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<ApolloTreeClient> apolloTreeClientProvider,
      Provider<TreeSpaceStore> treeSpaceStoreProvider) {
    this.pageTreeProvider = pageTreeProvider;
    this.ancestorsProvider = ancestorsProvider;
    this.childrenAndSiblingsProvider = childrenAndSiblingsProvider;
    this.pageTreePageProvider = pageTreePageProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.apolloTreeClientProvider = apolloTreeClientProvider;
    this.treeSpaceStoreProvider = treeSpaceStoreProvider;
  }

  @Override
  public RoomBasedTreeProvider get() {
    // Resolves all seven Providers afresh on each call and constructs a new RoomBasedTreeProvider
    // from them.
    return newInstance(pageTreeProvider.get(), ancestorsProvider.get(), childrenAndSiblingsProvider.get(), pageTreePageProvider.get(), pageEntityDaoProvider.get(), apolloTreeClientProvider.get(), treeSpaceStoreProvider.get());
  }

  /**
   * Static form of the constructor; nothing is resolved until get() runs.
   */
  public static RoomBasedTreeProvider_Factory create(Provider<PageTreeProvider> pageTreeProvider,
      Provider<PageAncestorsProvider> ancestorsProvider,
      Provider<PageChildrenAndSiblingsProvider> childrenAndSiblingsProvider,
      Provider<PageTreePageProvider> pageTreePageProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<ApolloTreeClient> apolloTreeClientProvider,
      Provider<TreeSpaceStore> treeSpaceStoreProvider) {
    return new RoomBasedTreeProvider_Factory(pageTreeProvider, ancestorsProvider, childrenAndSiblingsProvider, pageTreePageProvider, pageEntityDaoProvider, apolloTreeClientProvider, treeSpaceStoreProvider);
  }

  /**
   * Direct construction path used by get(); callers holding resolved dependencies can use it
   * without any Provider.
   */
  public static RoomBasedTreeProvider newInstance(PageTreeProvider pageTreeProvider,
      PageAncestorsProvider ancestorsProvider,
      PageChildrenAndSiblingsProvider childrenAndSiblingsProvider,
      PageTreePageProvider pageTreePageProvider, PageEntityDao pageEntityDao,
      ApolloTreeClient apolloTreeClient, TreeSpaceStore treeSpaceStore) {
    return new RoomBasedTreeProvider(pageTreeProvider, ancestorsProvider, childrenAndSiblingsProvider, pageTreePageProvider, pageEntityDao, apolloTreeClient, treeSpaceStore);
  }
}
