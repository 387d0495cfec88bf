/*
 * Supplies ClearOnRefreshUpdaterFactory instances from three providers: a Room database, a
 * CoroutineDispatcher and an UpserterCacheUpdater. get resolves each provider on every call and
 * forwards the values through newInstance to the constructor, while create is a static shorthand
 * for building this factory itself.
 */
package com.atlassian.android.confluence.core.feature.tree.space.commonlist;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClearOnRefreshUpdaterFactory_Factory implements Factory<ClearOnRefreshUpdaterFactory> {
  private final Provider<AuthenticatedRoomDatabase> roomDatabaseProvider;

  /**
   * The field keeps the name isDispatcherProvider; its value is resolved and passed as the
   * constructor's second argument.
   */
  private final Provider<CoroutineDispatcher> isDispatcherProvider;

  private final Provider<UpserterCacheUpdater> updaterProvider;

  public ClearOnRefreshUpdaterFactory_Factory(
      Provider<AuthenticatedRoomDatabase> roomDatabaseProvider,
      Provider<CoroutineDispatcher> isDispatcherProvider,
      Provider<UpserterCacheUpdater> updaterProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.isDispatcherProvider = isDispatcherProvider;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public ClearOnRefreshUpdaterFactory get() {
    // Providers are asked in the order database, dispatcher, updater; each call produces a new
    // ClearOnRefreshUpdaterFactory even when the providers return shared objects.
    return newInstance(roomDatabaseProvider.get(), isDispatcherProvider.get(), updaterProvider.get());
  }

  public static ClearOnRefreshUpdaterFactory_Factory create(
      Provider<AuthenticatedRoomDatabase> roomDatabaseProvider,
      Provider<CoroutineDispatcher> isDispatcherProvider,
      Provider<UpserterCacheUpdater> updaterProvider) {
    return new ClearOnRefreshUpdaterFactory_Factory(roomDatabaseProvider, isDispatcherProvider, updaterProvider);
  }

  public static ClearOnRefreshUpdaterFactory newInstance(
      AuthenticatedRoomDatabase roomDatabase, CoroutineDispatcher isDispatcher,
      UpserterCacheUpdater updater) {
    return new ClearOnRefreshUpdaterFactory(roomDatabase, isDispatcher, updater);
  }
}
