/*
 * Builds SpaceListMainLoader objects for dependency injection by combining six dependencies:
 * flight control, a space observer, a network requester, a normalizer and two cache updaters. The
 * factory keeps only providers, and nothing is resolved until get() runs. get() then asks each
 * provider for a value and passes the six results to newInstance, which calls the loader
 * constructor. create and the public constructor produce the same factory, while newInstance lets
 * a caller that already holds the six dependencies skip the providers entirely.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpaceListMainLoader_Factory implements Factory<SpaceListMainLoader> {
  /**
   * Holds providers rather than values, so building the factory resolves nothing; only get() reads
   * these fields.
   */
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<SpaceListMainObserver> observerProvider;

  private final Provider<SpaceListMainNetworkRequester> networkRequesterProvider;

  private final Provider<SpaceListMainNormalizer> normalizerProvider;

  private final Provider<UpserterCacheUpdater> updaterProvider;

  private final Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider;

  public SpaceListMainLoader_Factory(
      Provider<FlightControl> flightControlProvider,
      Provider<SpaceListMainObserver> observerProvider,
      Provider<SpaceListMainNetworkRequester> networkRequesterProvider,
      Provider<SpaceListMainNormalizer> normalizerProvider,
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
   * Every call queries all six providers again and builds a new loader. Whether two loaders share
   * a dependency therefore depends on how each provider is scoped. Java evaluates arguments left
   * to right, so the providers are called in field order.
   */
  @Override
  public SpaceListMainLoader get() {
    return newInstance(flightControlProvider.get(), observerProvider.get(), networkRequesterProvider.get(), normalizerProvider.get(), updaterProvider.get(), legacyCacheUpdaterProvider.get());
  }

  public static SpaceListMainLoader_Factory create(
        Provider<FlightControl> flightControlProvider,
        Provider<SpaceListMainObserver> observerProvider,
        Provider<SpaceListMainNetworkRequester> networkRequesterProvider,
        Provider<SpaceListMainNormalizer> normalizerProvider,
        Provider<UpserterCacheUpdater> updaterProvider,
        Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider) {
    return new SpaceListMainLoader_Factory(flightControlProvider, observerProvider, networkRequesterProvider, normalizerProvider, updaterProvider, legacyCacheUpdaterProvider);
  }

  /**
   * Forwards the values positionally to the loader constructor and performs no null check of its
   * own, so any validation happens in that constructor.
   */
  public static SpaceListMainLoader newInstance(FlightControl flightControl,
      SpaceListMainObserver observer, SpaceListMainNetworkRequester networkRequester,
      SpaceListMainNormalizer normalizer, UpserterCacheUpdater updater,
      LegacySpaceCacheUpdater legacyCacheUpdater) {
    return new SpaceListMainLoader(flightControl, observer, networkRequester, normalizer, updater, legacyCacheUpdater);
  }
}
