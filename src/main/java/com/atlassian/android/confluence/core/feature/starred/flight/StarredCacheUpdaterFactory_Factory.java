/*
 * Supplies StarredCacheUpdaterFactory objects to Dagger. The constructor only stores four
 * javax.inject providers. Each get() call pulls one value from each provider and passes them, in
 * constructor order, to newInstance, which runs the StarredCacheUpdaterFactory constructor.
 * create() is the static entry point that builds this factory from providers, while newInstance
 * takes ready values directly. Nothing is cached here, so whether two updater factories share an
 * upserter, page DAO, database or dispatcher depends on how those providers are bound.
 */
package com.atlassian.android.confluence.core.feature.starred.flight;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * None of the providers is queried until get() runs. A provider that throws or is null therefore
 * shows up at that call, not when this factory is built.
 */
public final class StarredCacheUpdaterFactory_Factory implements Factory<StarredCacheUpdaterFactory> {
  private final Provider<UpserterCacheUpdater> upserterUpdaterProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StarredCacheUpdaterFactory_Factory(
      Provider<UpserterCacheUpdater> upserterUpdaterProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.upserterUpdaterProvider = upserterUpdaterProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StarredCacheUpdaterFactory get() {
    return newInstance(upserterUpdaterProvider.get(), pageEntityDaoProvider.get(), authenticatedRoomDatabaseProvider.get(), ioDispatcherProvider.get());
  }

  public static StarredCacheUpdaterFactory_Factory create(
      Provider<UpserterCacheUpdater> upserterUpdaterProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StarredCacheUpdaterFactory_Factory(upserterUpdaterProvider, pageEntityDaoProvider, authenticatedRoomDatabaseProvider, ioDispatcherProvider);
  }

  public static StarredCacheUpdaterFactory newInstance(UpserterCacheUpdater upserterUpdater,
      PageEntityDao pageEntityDao, AuthenticatedRoomDatabase authenticatedRoomDatabase,
      CoroutineDispatcher ioDispatcher) {
    return new StarredCacheUpdaterFactory(upserterUpdater, pageEntityDao, authenticatedRoomDatabase, ioDispatcher);
  }
}
