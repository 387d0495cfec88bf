/*
 * Supplies RoomSpaceEntityInserter instances for dependency injection from a single
 * UpserterCacheUpdater provider, which is resolved again on each get() call to build a new
 * inserter.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider;

import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomSpaceEntityInserter_Factory implements Factory<RoomSpaceEntityInserter> {
  private final Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider;

  public RoomSpaceEntityInserter_Factory(
      Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider) {
    this.upserterCacheUpdaterProvider = upserterCacheUpdaterProvider;
  }

  @Override
  public RoomSpaceEntityInserter get() {
    // Nothing is cached here: two get() calls return two inserters, which share one cache updater
    // only if its provider is scoped.
    return newInstance(upserterCacheUpdaterProvider.get());
  }

  public static RoomSpaceEntityInserter_Factory create(
      Provider<UpserterCacheUpdater> upserterCacheUpdaterProvider) {
    return new RoomSpaceEntityInserter_Factory(upserterCacheUpdaterProvider);
  }

  /**
   * Builds an inserter from an updater already in hand, without going through a provider.
   */
  public static RoomSpaceEntityInserter newInstance(
      UpserterCacheUpdater upserterCacheUpdater) {
    return new RoomSpaceEntityInserter(upserterCacheUpdater);
  }
}
