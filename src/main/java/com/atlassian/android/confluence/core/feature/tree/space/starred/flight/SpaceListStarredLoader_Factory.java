/*
 * Supplies SpaceListStarredLoader instances for Dagger from eight providers: flight control, a
 * starred-space observer, a network requester, a normalizer, a clear-on-refresh updater factory, a
 * legacy space cache updater, a preference store and a coroutine dispatcher. The providers are
 * stored on construction and resolved only inside get(), which passes the eight values to
 * newInstance and through it to the loader constructor. The observer, requester and normalizer
 * handed in here are the types built by the other factories in this package.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred.flight;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.ClearOnRefreshUpdaterFactory;
import com.atlassian.confluence.core.flightcontrol.FlightControl;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SpaceListStarredLoader_Factory implements Factory<SpaceListStarredLoader> {
    private final Provider<FlightControl> flightControlProvider;

    private final Provider<StarredSpacesObserver> observerProvider;

    private final Provider<StarredSpaceNetworkRequester> networkRequesterProvider;

    private final Provider<StarredSpaceNormalizer> normalizerProvider;

    private final Provider<ClearOnRefreshUpdaterFactory> updaterFactoryProvider;

    private final Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Declared as a plain CoroutineDispatcher, so which dispatcher the loader gets depends
     * entirely on the binding behind this provider, not on anything in this class.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public SpaceListStarredLoader_Factory(Provider<FlightControl> flightControlProvider,
        Provider<StarredSpacesObserver> observerProvider,
        Provider<StarredSpaceNetworkRequester> networkRequesterProvider,
        Provider<StarredSpaceNormalizer> normalizerProvider,
        Provider<ClearOnRefreshUpdaterFactory> updaterFactoryProvider,
        Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider,
        Provider<PreferenceStore> preferenceStoreProvider,
        Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.flightControlProvider = flightControlProvider;
        this.observerProvider = observerProvider;
        this.networkRequesterProvider = networkRequesterProvider;
        this.normalizerProvider = normalizerProvider;
        this.updaterFactoryProvider = updaterFactoryProvider;
        this.legacyCacheUpdaterProvider = legacyCacheUpdaterProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public SpaceListStarredLoader get() {
        // All eight providers are resolved on every call, in parameter order from flight control
        // to dispatcher, and a new loader is built each time; whether those dependencies are
        // shared between loaders depends on how each provider is bound.
        return newInstance(flightControlProvider.get(), observerProvider.get(), networkRequesterProvider.get(), normalizerProvider.get(), updaterFactoryProvider.get(), legacyCacheUpdaterProvider.get(), preferenceStoreProvider.get(), ioDispatcherProvider.get());
    }

    public static SpaceListStarredLoader_Factory create(
        Provider<FlightControl> flightControlProvider,
        Provider<StarredSpacesObserver> observerProvider,
        Provider<StarredSpaceNetworkRequester> networkRequesterProvider,
        Provider<StarredSpaceNormalizer> normalizerProvider,
        Provider<ClearOnRefreshUpdaterFactory> updaterFactoryProvider,
        Provider<LegacySpaceCacheUpdater> legacyCacheUpdaterProvider,
        Provider<PreferenceStore> preferenceStoreProvider,
        Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new SpaceListStarredLoader_Factory(flightControlProvider, observerProvider, networkRequesterProvider, normalizerProvider, updaterFactoryProvider, legacyCacheUpdaterProvider, preferenceStoreProvider, ioDispatcherProvider);
    }

    public static SpaceListStarredLoader newInstance(FlightControl flightControl,
        StarredSpacesObserver observer, StarredSpaceNetworkRequester networkRequester,
        StarredSpaceNormalizer normalizer, ClearOnRefreshUpdaterFactory updaterFactory,
        LegacySpaceCacheUpdater legacyCacheUpdater, PreferenceStore preferenceStore,
        CoroutineDispatcher ioDispatcher) {
        // The eight parameter types are all distinct, so reordering the loader constructor shows
        // up here as a type mismatch instead of a silent swap of arguments.
        return new SpaceListStarredLoader(flightControl, observer, networkRequester, normalizer, updaterFactory, legacyCacheUpdater, preferenceStore, ioDispatcher);
    }
}
