/*
 * Builds PageTreeProvider objects for Dagger from seven dependencies: FlightControl, the
 * AuthenticatedRoomDatabase, a PageTreeDao, an ApolloMultiLevelPageTreeClient, a
 * PageTreePagingListIdProvider, a SpaceRootLevelPagesCacheToModelConverter and an
 * UpserterCacheUpdater. The constructor and create() only store the Providers. get() resolves each
 * of them and passes the results to newInstance(), which calls the PageTreeProvider constructor in
 * the same order. Unlike the children-and-siblings factory, it takes no PageEntityDao,
 * PagingMetadataDao or ApolloTreeClient. Each get() returns a new PageTreeProvider.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient;
import com.atlassian.android.confluence.core.feature.tree.PageTreePagingListIdProvider;
import com.atlassian.android.confluence.shared.data.room.dao.PageTreeDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageTreeProvider_Factory implements Factory<PageTreeProvider> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  private final Provider<PageTreeDao> pageTreeDaoProvider;

  private final Provider<ApolloMultiLevelPageTreeClient> multiLevelPageTreeClientProvider;

  private final Provider<PageTreePagingListIdProvider> pagingListIdProvider;

  /**
   * The converter is injected rather than constructed here, even though the converter class itself
   * takes no constructor arguments.
   */
  private final Provider<SpaceRootLevelPagesCacheToModelConverter> rootLevelPagesCacheToModelConverterProvider;

  private final Provider<UpserterCacheUpdater> upserterUpdaterProvider;

  public PageTreeProvider_Factory(Provider<FlightControl> flightControlProvider,
      Provider<AuthenticatedRoomDatabase> dbProvider, Provider<PageTreeDao> pageTreeDaoProvider,
      Provider<ApolloMultiLevelPageTreeClient> multiLevelPageTreeClientProvider,
      Provider<PageTreePagingListIdProvider> pagingListIdProvider,
      Provider<SpaceRootLevelPagesCacheToModelConverter> rootLevelPagesCacheToModelConverterProvider,
      Provider<UpserterCacheUpdater> upserterUpdaterProvider) {
    this.flightControlProvider = flightControlProvider;
    this.dbProvider = dbProvider;
    this.pageTreeDaoProvider = pageTreeDaoProvider;
    this.multiLevelPageTreeClientProvider = multiLevelPageTreeClientProvider;
    this.pagingListIdProvider = pagingListIdProvider;
    this.rootLevelPagesCacheToModelConverterProvider = rootLevelPagesCacheToModelConverterProvider;
    this.upserterUpdaterProvider = upserterUpdaterProvider;
  }

  @Override
  public PageTreeProvider get() {
    // Every Provider is resolved on each call, so the cost of creating dependencies is paid per
    // PageTreeProvider unless a Provider itself returns a shared instance.
    return newInstance(flightControlProvider.get(), dbProvider.get(), pageTreeDaoProvider.get(), multiLevelPageTreeClientProvider.get(), pagingListIdProvider.get(), rootLevelPagesCacheToModelConverterProvider.get(), upserterUpdaterProvider.get());
  }

  /**
   * Static form of the constructor that just wraps the seven providers.
   */
  public static PageTreeProvider_Factory create(Provider<FlightControl> flightControlProvider,
      Provider<AuthenticatedRoomDatabase> dbProvider, Provider<PageTreeDao> pageTreeDaoProvider,
      Provider<ApolloMultiLevelPageTreeClient> multiLevelPageTreeClientProvider,
      Provider<PageTreePagingListIdProvider> pagingListIdProvider,
      Provider<SpaceRootLevelPagesCacheToModelConverter> rootLevelPagesCacheToModelConverterProvider,
      Provider<UpserterCacheUpdater> upserterUpdaterProvider) {
    return new PageTreeProvider_Factory(flightControlProvider, dbProvider, pageTreeDaoProvider, multiLevelPageTreeClientProvider, pagingListIdProvider, rootLevelPagesCacheToModelConverterProvider, upserterUpdaterProvider);
  }

  /**
   * Bypasses the Provider layer for callers with resolved values; get() funnels through here, so
   * this is the only call to the PageTreeProvider constructor in the factory.
   */
  public static PageTreeProvider newInstance(FlightControl flightControl,
      AuthenticatedRoomDatabase db, PageTreeDao pageTreeDao,
      ApolloMultiLevelPageTreeClient multiLevelPageTreeClient,
      PageTreePagingListIdProvider pagingListIdProvider,
      SpaceRootLevelPagesCacheToModelConverter rootLevelPagesCacheToModelConverter,
      UpserterCacheUpdater upserterUpdater) {
    return new PageTreeProvider(flightControl, db, pageTreeDao, multiLevelPageTreeClient, pagingListIdProvider, rootLevelPagesCacheToModelConverter, upserterUpdater);
  }
}
