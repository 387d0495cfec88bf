/*
 * Builds SpaceListRecentLoader objects for dependency injection by combining flight control with
 * the recent-space observer, network requester and normalizer, plus the same two cache updater
 * types the main-list loader uses. Only providers are stored. get() resolves all six and passes
 * them to newInstance, which calls the loader constructor. create and the public constructor
 * produce the same factory, and newInstance lets a caller that already holds the six dependencies
 * skip the providers.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListRecentLoader_Factory implements Factory<SpaceListRecentLoader> {
  /**
   * Holds providers rather than values, so constructing the factory triggers no resolution; only
   * get() reads these fields.
   */
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<RecentSpacesObserver> observerProvider;

  private final Provider<RecentSpaceNetworkRequester> networkRequesterProvider;

  private final Provider<RecentSpaceNormalizer> normalizerProvider;

  private final Provider<UpserterCacheUpdater> updaterProvider;

  private final Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider;

  public SpaceListRecentLoader_Factory(
      Provider<FlightControl> flightControlProvider,
      Provider<RecentSpacesObserver> observerProvider,
      Provider<RecentSpaceNetworkRequester> networkRequesterProvider,
      Provider<RecentSpaceNormalizer> normalizerProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider) {
    this.flightControlProvider = flightControlProvider;
    this.observerProvider = observerProvider;
    this.networkRequesterProvider = networkRequesterProvider;
    this.normalizerProvider = normalizerProvider;
    this.updaterProvider = updaterProvider;
    this.legacyCacheUpdaterProvider = legacyCacheUpdaterProvider;
  }

  /**
   * Every call queries all six providers again and returns a new loader. The providers are called
   * in field order because Java evaluates arguments left to right. Whether loaders share a cache
   * updater depends on how that provider is scoped.
   */
  @Override
  public SpaceListRecentLoader get() {
    return newInstance(flightControlProvider.get(), observerProvider.get(), networkRequesterProvider.get(), normalizerProvider.get(), updaterProvider.get(), legacyCacheUpdaterProvider.get());
  }

  public static SpaceListRecentLoader_Factory create(
        Provider<FlightControl> flightControlProvider,
        Provider<RecentSpacesObserver> observerProvider,
        Provider<RecentSpaceNetworkRequester> networkRequesterProvider,
        Provider<RecentSpaceNormalizer> normalizerProvider,
        Provider<UpserterCacheUpdater> updaterProvider,
        Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider) {
    return new SpaceListRecentLoader_Factory(flightControlProvider, observerProvider, networkRequesterProvider, normalizerProvider, updaterProvider, legacyCacheUpdaterProvider);
  }

  /**
   * Forwards the values positionally to the loader constructor without checking for null, so any
   * validation is left to that constructor.
   */
  public static SpaceListRecentLoader newInstance(FlightControl flightControl,
      RecentSpacesObserver observer, RecentSpaceNetworkRequester networkRequester,
      RecentSpaceNormalizer normalizer, UpserterCacheUpdater updater,
      LegacySpaceCacheUpdater legacyCacheUpdater) {
    return new SpaceListRecentLoader(flightControl, observer, networkRequester, normalizer, updater, legacyCacheUpdater);
  }
}
