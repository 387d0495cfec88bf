/*
 * Supplies RoomWatchUnwatchProvider instances for dependency injection by pairing a REST space
 * client with the Room space entity DAO. Both providers are stored untouched at construction. Each
 * get() resolves both of them and builds a new object, so any sharing of the client or DAO comes
 * from how those providers are scoped.
 */
package com.atlassian.android.confluence.core.feature.spaces.provider;

import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomWatchUnwatchProvider_Factory implements Factory<RoomWatchUnwatchProvider> {
  private final Provider<RestSpaceClient> restSpaceClientProvider;

  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  public RoomWatchUnwatchProvider_Factory(Provider<RestSpaceClient> restSpaceClientProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider) {
    this.restSpaceClientProvider = restSpaceClientProvider;
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
  }

  @Override
  public RoomWatchUnwatchProvider get() {
    // The REST client provider is asked before the DAO provider; if the first one throws, the DAO
    // is never requested.
    return newInstance(restSpaceClientProvider.get(), spaceEntityDaoProvider.get());
  }

  public static RoomWatchUnwatchProvider_Factory create(
      Provider<RestSpaceClient> restSpaceClientProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider) {
    return new RoomWatchUnwatchProvider_Factory(restSpaceClientProvider, spaceEntityDaoProvider);
  }

  /**
   * Lets callers build the watch/unwatch provider from a client and DAO they already hold; get()
   * calls this so both routes construct it the same way.
   */
  public static RoomWatchUnwatchProvider newInstance(RestSpaceClient restSpaceClient,
      SpaceEntityDao spaceEntityDao) {
    return new RoomWatchUnwatchProvider(restSpaceClient, spaceEntityDao);
  }
}
