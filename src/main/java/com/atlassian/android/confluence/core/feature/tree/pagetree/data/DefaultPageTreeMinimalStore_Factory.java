/*
 * Builds DefaultPageTreeMinimalStore instances from four dependencies: the authenticated Room
 * database, an upserter cache updater, and the page entity and page tree DAOs. The constructor and
 * create only store the providers. get resolves all four when it is called and passes the results
 * to newInstance, which calls the store's constructor with them in the same order.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.data;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageTreeDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageTreeMinimalStore_Factory implements Factory<DefaultPageTreeMinimalStore> {
  /**
   * Providers are held rather than resolved values, so no database or DAO is looked up until get
   * runs.
   */
  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  private final Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  private final Provider<PageTreeDao> pageTreeDaoProvider;

  public DefaultPageTreeMinimalStore_Factory(Provider<AuthenticatedRoomDatabase> dbProvider,
      Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider,
      Provider<PageEntityDao> pageEntityDaoProvider, Provider<PageTreeDao> pageTreeDaoProvider) {
    this.dbProvider = dbProvider;
    this.upserterCacheUpdaterProvider = upserterCacheUpdaterProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.pageTreeDaoProvider = pageTreeDaoProvider;
  }

  @Override
  public DefaultPageTreeMinimalStore get() {
    // Each call resolves every provider again, so whether two stores share a DAO or database
    // instance depends on how those providers are scoped, not on this class.
    return newInstance(dbProvider.get(), upserterCacheUpdaterProvider.get(), pageEntityDaoProvider.get(), pageTreeDaoProvider.get());
  }

  public static DefaultPageTreeMinimalStore_Factory create(
      Provider<AuthenticatedRoomDatabase> dbProvider,
      Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider,
      Provider<PageEntityDao> pageEntityDaoProvider, Provider<PageTreeDao> pageTreeDaoProvider) {
    return new DefaultPageTreeMinimalStore_Factory(dbProvider, upserterCacheUpdaterProvider, pageEntityDaoProvider, pageTreeDaoProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build a store without going through
   * providers; the argument order mirrors the store's constructor.
   */
  public static DefaultPageTreeMinimalStore newInstance(AuthenticatedRoomDatabase db,
      UpserterCacheUpdater upserterCacheUpdater, PageEntityDao pageEntityDao,
      PageTreeDao pageTreeDao) {
    return new DefaultPageTreeMinimalStore(db, upserterCacheUpdater, pageEntityDao, pageTreeDao);
  }
}
