/*
 * Supplies StarSpaceUseCase instances to Dagger from five providers: flight control, an Apollo
 * client, an upserter cache updater, the space entity DAO and a coroutine dispatcher. get()
 * resolves all five on each call and forwards them to newInstance, which calls the use case's
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.tree.space;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StarSpaceUseCase_Factory implements Factory<StarSpaceUseCase> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<UpserterCacheUpdater> updaterProvider;

  private final Provider<SpaceEntityDao> spaceDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Keeps the providers as given without calling them, so no dependency is created until get()
   * runs.
   */
  public StarSpaceUseCase_Factory(Provider<FlightControl> flightControlProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<UpserterCacheUpdater> updaterProvider, Provider<SpaceEntityDao> spaceDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.flightControlProvider = flightControlProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.updaterProvider = updaterProvider;
    this.spaceDaoProvider = spaceDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StarSpaceUseCase get() {
    // Each get() resolves every provider and builds a new use case. This class holds no instance
    // between calls.
    return newInstance(flightControlProvider.get(), apolloClientProvider.get(), updaterProvider.get(), spaceDaoProvider.get(), dispatcherProvider.get());
  }

  public static StarSpaceUseCase_Factory create(Provider<FlightControl> flightControlProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<UpserterCacheUpdater> updaterProvider, Provider<SpaceEntityDao> spaceDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StarSpaceUseCase_Factory(flightControlProvider, apolloClientProvider, updaterProvider, spaceDaoProvider, dispatcherProvider);
  }

  /**
   * Here the cache updater comes before the DAO, the reverse of SpaceLoader_Factory's order.
   * Arguments cannot be copied between the two factories without reordering them.
   */
  public static StarSpaceUseCase newInstance(FlightControl flightControl, ApolloClient apolloClient,
      UpserterCacheUpdater upserterCacheUpdater, SpaceEntityDao spaceEntityDao,
      CoroutineDispatcher dispatcher) {
    return new StarSpaceUseCase(flightControl, apolloClient, upserterCacheUpdater, spaceEntityDao, dispatcher);
  }
}
