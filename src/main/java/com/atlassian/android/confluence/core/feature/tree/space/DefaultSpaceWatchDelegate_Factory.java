/*
 * Supplies DefaultSpaceWatchDelegate instances to Dagger from five providers: a tree state
 * observer, a space watch/unwatch provider, the space entity DAO, tree analytics and a coroutine
 * dispatcher. get() resolves all five and passes them through newInstance to the delegate's
 * constructor. create is a static way to build the factory itself from the same providers.
 */
package com.atlassian.android.confluence.core.feature.tree.space;

import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultSpaceWatchDelegate_Factory implements Factory<DefaultSpaceWatchDelegate> {
  private final Provider<TreeStateObserver> treeStateObserverProvider;

  private final Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider;

  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  private final Provider<TreeAnalytics> treeAnalyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultSpaceWatchDelegate_Factory(Provider<TreeStateObserver> treeStateObserverProvider,
      Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<TreeAnalytics> treeAnalyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.treeStateObserverProvider = treeStateObserverProvider;
    this.spaceWatchUnwatchProvider = spaceWatchUnwatchProvider;
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
    this.treeAnalyticsProvider = treeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultSpaceWatchDelegate get() {
    // Providers are resolved left to right in constructor order on each call, so every get()
    // yields a separate delegate. Any sharing of the five dependencies comes from how their
    // providers are scoped, not from this class.
    return newInstance(treeStateObserverProvider.get(), spaceWatchUnwatchProvider.get(), spaceEntityDaoProvider.get(), treeAnalyticsProvider.get(), dispatcherProvider.get());
  }

  public static DefaultSpaceWatchDelegate_Factory create(
      Provider<TreeStateObserver> treeStateObserverProvider,
      Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<TreeAnalytics> treeAnalyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultSpaceWatchDelegate_Factory(treeStateObserverProvider, spaceWatchUnwatchProvider, spaceEntityDaoProvider, treeAnalyticsProvider, dispatcherProvider);
  }

  /**
   * The argument order here must match DefaultSpaceWatchDelegate's constructor exactly. The
   * dispatcher comes last and is passed through unchanged.
   */
  public static DefaultSpaceWatchDelegate newInstance(TreeStateObserver treeStateObserver,
      SpaceWatchUnwatchProvider spaceWatchUnwatch, SpaceEntityDao spaceEntityDao,
      TreeAnalytics treeAnalytics, CoroutineDispatcher dispatcher) {
    return new DefaultSpaceWatchDelegate(treeStateObserver, spaceWatchUnwatch, spaceEntityDao, treeAnalytics, dispatcher);
  }
}
