/*
 * Builds PageChildrenAndSiblingsProvider objects for Dagger from ten dependencies: FlightControl,
 * a PageChildrenCacheToModelConverter, the AuthenticatedRoomDatabase, three DAOs (PageTreeDao,
 * PageEntityDao, PagingMetadataDao), two network clients (ApolloTreeClient and
 * ApolloMultiLevelPageTreeClient), a PageTreePagingListIdProvider and an UpserterCacheUpdater. The
 * constructor and create() only keep one Provider for each. get() resolves all ten and forwards
 * them to newInstance(), which calls the PageChildrenAndSiblingsProvider constructor in the same
 * order. No instance is held, so each get() produces a fresh object.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient;
import com.atlassian.android.confluence.core.feature.tree.PageTreePagingListIdProvider;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageTreeDao;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageChildrenAndSiblingsProvider_Factory implements Factory<PageChildrenAndSiblingsProvider> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<PageChildrenCacheToModelConverter> cacheToModelConverterProvider;

  /**
   * The database handle is injected alongside the individual DAOs, so the built provider receives
   * the database object and each DAO as separate arguments.
   */
  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  private final Provider<PageTreeDao> pageTreeDaoProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  private final Provider<PagingMetadataDao> pagingMetadataDaoProvider;

  /**
   * Both tree clients are held separately and passed through unchanged; the factory does not
   * choose between them.
   */
  private final Provider<ApolloTreeClient> apolloTreeClientProvider;

  private final Provider<ApolloMultiLevelPageTreeClient> multiLevelPageTreeClientProvider;

  /**
   * Named like the other fields but holds a Provider of PageTreePagingListIdProvider; get() calls
   * get() on it to obtain the list id provider itself.
   */
  private final Provider<PageTreePagingListIdProvider> pagingListIdProvider;

  private final Provider<UpserterCacheUpdater> upserterUpdaterProvider;

  public PageChildrenAndSiblingsProvider_Factory(Provider<FlightControl> flightControlProvider,
      Provider<PageChildrenCacheToModelConverter> cacheToModelConverterProvider,
      Provider<AuthenticatedRoomDatabase> dbProvider,
      Provider<PageTreeDao> pageTreeDaoProvider, Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<PagingMetadataDao> pagingMetadataDaoProvider,
      Provider<ApolloTreeClient> apolloTreeClientProvider,
      Provider<ApolloMultiLevelPageTreeClient> multiLevelPageTreeClientProvider,
      Provider<PageTreePagingListIdProvider> pagingListIdProvider,
      Provider<UpserterCacheUpdater> upserterUpdaterProvider) {
    this.flightControlProvider = flightControlProvider;
    this.cacheToModelConverterProvider = cacheToModelConverterProvider;
    this.dbProvider = dbProvider;
    this.pageTreeDaoProvider = pageTreeDaoProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.pagingMetadataDaoProvider = pagingMetadataDaoProvider;
    this.apolloTreeClientProvider = apolloTreeClientProvider;
    this.multiLevelPageTreeClientProvider = multiLevelPageTreeClientProvider;
    this.pagingListIdProvider = pagingListIdProvider;
    this.upserterUpdaterProvider = upserterUpdaterProvider;
  }

  @Override
  public PageChildrenAndSiblingsProvider get() {
    // All ten Providers are asked for a value on every call, in constructor order; whether any of
    // them returns a shared instance depends on how each Provider is bound, not on this factory.
    return newInstance(flightControlProvider.get(), cacheToModelConverterProvider.get(), dbProvider.get(), pageTreeDaoProvider.get(), pageEntityDaoProvider.get(), pagingMetadataDaoProvider.get(), apolloTreeClientProvider.get(), multiLevelPageTreeClientProvider.get(), pagingListIdProvider.get(), upserterUpdaterProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the ten providers without resolving any of
   * them.
   */
  public static PageChildrenAndSiblingsProvider_Factory create(
      Provider<FlightControl> flightControlProvider,
      Provider<PageChildrenCacheToModelConverter> cacheToModelConverterProvider,
      Provider<AuthenticatedRoomDatabase> dbProvider,
      Provider<PageTreeDao> pageTreeDaoProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<PagingMetadataDao> pagingMetadataDaoProvider,
      Provider<ApolloTreeClient> apolloTreeClientProvider,
      Provider<ApolloMultiLevelPageTreeClient> multiLevelPageTreeClientProvider,
      Provider<PageTreePagingListIdProvider> pagingListIdProvider,
      Provider<UpserterCacheUpdater> upserterUpdaterProvider) {
    return new PageChildrenAndSiblingsProvider_Factory(flightControlProvider, cacheToModelConverterProvider, dbProvider, pageTreeDaoProvider, pageEntityDaoProvider, pagingMetadataDaoProvider, apolloTreeClientProvider, multiLevelPageTreeClientProvider, pagingListIdProvider, upserterUpdaterProvider);
  }

  /**
   * Direct construction path for callers that already hold the resolved dependencies; get()
   * funnels through here, so its parameter list must stay aligned with the
   * PageChildrenAndSiblingsProvider constructor.
   */
  public static PageChildrenAndSiblingsProvider newInstance(FlightControl flightControl,
      PageChildrenCacheToModelConverter cacheToModelConverter, AuthenticatedRoomDatabase db,
      PageTreeDao pageTreeDao, PageEntityDao pageEntityDao,
      PagingMetadataDao pagingMetadataDao, ApolloTreeClient apolloTreeClient,
      ApolloMultiLevelPageTreeClient multiLevelPageTreeClient,
      PageTreePagingListIdProvider pagingListIdProvider,
      UpserterCacheUpdater upserterUpdater) {
    return new PageChildrenAndSiblingsProvider(flightControl, cacheToModelConverter, db, pageTreeDao, pageEntityDao, pagingMetadataDao, apolloTreeClient, multiLevelPageTreeClient, pagingListIdProvider, upserterUpdater);
  }
}
