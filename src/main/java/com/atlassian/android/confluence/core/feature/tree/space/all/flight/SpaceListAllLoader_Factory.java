/*
 * Assembles SpaceListAllLoader from eight dependencies for injection. The factory holds one
 * Provider per constructor parameter, and get resolves all eight and passes them in a fixed order
 * through newInstance to the constructor. create is a static shorthand for the factory's own
 * constructor. Every get builds a new loader, while the dependencies are only as shared as their
 * providers make them.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SpaceListAllLoader_Factory implements Factory<SpaceListAllLoader> {
  /**
   * Each field holds a provider rather than a resolved value, so no dependency is created until
   * get is called.
   */
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<AllSpacesObserver> observerProvider;

  private final Provider<AllSpaceNetworkRequester> networkRequesterProvider;

  private final Provider<AllSpaceNormalizer> normalizerProvider;

  private final Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider;

  private final Provider<ClearOnRefreshUpdaterFactory> updaterFactoryProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * The type alone does not say which dispatcher is supplied; that depends on the binding behind
   * this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SpaceListAllLoader_Factory(Provider<FlightControl> flightControlProvider,
      Provider<AllSpacesObserver> observerProvider,
      Provider<AllSpaceNetworkRequester> networkRequesterProvider,
      Provider<AllSpaceNormalizer> normalizerProvider,
      Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider,
      Provider<ClearOnRefreshUpdaterFactory> updaterFactoryProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.flightControlProvider = flightControlProvider;
    this.observerProvider = observerProvider;
    this.networkRequesterProvider = networkRequesterProvider;
    this.normalizerProvider = normalizerProvider;
    this.legacyCacheUpdaterProvider = legacyCacheUpdaterProvider;
    this.updaterFactoryProvider = updaterFactoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SpaceListAllLoader get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order; if
    // one throws, the later ones are not asked and no loader is made.
    return newInstance(flightControlProvider.get(), observerProvider.get(), networkRequesterProvider.get(), normalizerProvider.get(), legacyCacheUpdaterProvider.get(), updaterFactoryProvider.get(), preferenceStoreProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile rather than wiring a dependency to the wrong argument.
   */
  public static SpaceListAllLoader_Factory create(
      Provider<FlightControl> flightControlProvider,
      Provider<AllSpacesObserver> observerProvider,
      Provider<AllSpaceNetworkRequester> networkRequesterProvider,
      Provider<AllSpaceNormalizer> normalizerProvider,
      Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider,
      Provider<ClearOnRefreshUpdaterFactory> updaterFactoryProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SpaceListAllLoader_Factory(flightControlProvider, observerProvider, networkRequesterProvider, normalizerProvider, legacyCacheUpdaterProvider, updaterFactoryProvider, preferenceStoreProvider, ioDispatcherProvider);
  }

  /**
   * newInstance lets code that already holds the eight objects build a loader without any
   * providers; its parameter order must match the SpaceListAllLoader constructor it forwards to.
   */
  public static SpaceListAllLoader newInstance(FlightControl flightControl,
      AllSpacesObserver observer, AllSpaceNetworkRequester networkRequester,
      AllSpaceNormalizer normalizer, LegacySpaceCacheUpdater legacyCacheUpdater,
      ClearOnRefreshUpdaterFactory updaterFactory, PreferenceStore preferenceStore,
      CoroutineDispatcher ioDispatcher) {
    return new SpaceListAllLoader(flightControl, observer, networkRequester, normalizer, legacyCacheUpdater, updaterFactory, preferenceStore, ioDispatcher);
  }
}
