/*
 * Supplies StarPageUseCase objects to Dagger from five providers: flight control, an
 * UpserterCacheUpdater, an ApolloClient, a PageEntityDao and a CoroutineDispatcher. The
 * constructor stores the providers only. Each get() call queries all five in declaration order and
 * passes the values to newInstance, which runs the StarPageUseCase constructor, so every call
 * returns a new use case. create() is the static way to build this factory, and newInstance lets
 * callers pass collaborators without providers.
 */
package com.atlassian.android.confluence.core.feature.starred.usecase;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StarPageUseCase_Factory implements Factory<StarPageUseCase> {
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<UpserterCacheUpdater> updaterProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  /**
   * Supplies the dispatcher handed to the use case. This factory does not pick or restrict which
   * dispatcher is bound.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StarPageUseCase_Factory(Provider<FlightControl> flightControlProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.flightControlProvider = flightControlProvider;
    this.updaterProvider = updaterProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StarPageUseCase get() {
    // If any provider throws, the use case is not built and the providers queried before it have
    // already been asked. The argument order must stay in step with the StarPageUseCase
    // constructor.
    return newInstance(flightControlProvider.get(), updaterProvider.get(), apolloClientProvider.get(), pageEntityDaoProvider.get(), dispatcherProvider.get());
  }

  public static StarPageUseCase_Factory create(Provider<FlightControl> flightControlProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StarPageUseCase_Factory(flightControlProvider, updaterProvider, apolloClientProvider, pageEntityDaoProvider, dispatcherProvider);
  }

  public static StarPageUseCase newInstance(FlightControl flightControl,
      UpserterCacheUpdater updater, ApolloClient apolloClient, PageEntityDao pageEntityDao,
      CoroutineDispatcher dispatcher) {
    return new StarPageUseCase(flightControl, updater, apolloClient, pageEntityDao, dispatcher);
  }
}
