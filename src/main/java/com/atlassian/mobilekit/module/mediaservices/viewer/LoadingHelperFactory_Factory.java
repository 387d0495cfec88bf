/*
 * Dagger Factory that yields a LoadingHelperFactory wired with five dependency providers. Unlike
 * the sibling factories, which call get() on their providers, it forwards the Provider objects
 * themselves. As a result, no dependency is resolved when the LoadingHelperFactory is built, and
 * resolution waits until LoadingHelperFactory.create runs.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingHelperFactory_Factory implements Factory<LoadingHelperFactory> {
    /**
     * Providers are stored here without checks. A null one only surfaces when get() reaches the
     * LoadingHelperFactory constructor, which throws NullPointerException naming its argument
     * index.
     */
    public LoadingHelperFactory_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<Connectivity> connectivityProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider, Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider, Provider<MediaViewerItemsProvider> mediaViewerItemsProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.connectivityProvider = connectivityProvider;
        this.mediaViewerEventsProvider = mediaViewerEventsProvider;
        this.mediaViewerItemLoaderProvider = mediaViewerItemLoaderProvider;
        this.mediaViewerItemsProvider = mediaViewerItemsProvider;
    }

    public LoadingHelperFactory get() {
        // Builds a new LoadingHelperFactory on each call, since nothing is cached in this class.
        return newInstance(coroutineDispatchersProvider, connectivityProvider, mediaViewerEventsProvider, mediaViewerItemLoaderProvider, mediaViewerItemsProvider);
    }

    public static LoadingHelperFactory_Factory create(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<Connectivity> connectivityProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider, Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider, Provider<MediaViewerItemsProvider> mediaViewerItemsProvider) {
        return new LoadingHelperFactory_Factory(coroutineDispatchersProvider, connectivityProvider, mediaViewerEventsProvider, mediaViewerItemLoaderProvider, mediaViewerItemsProvider);
    }

    /**
     * Builds a LoadingHelperFactory straight from providers without a Factory instance. The called
     * constructor still rejects any null argument.
     */
    public static LoadingHelperFactory newInstance(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<Connectivity> connectivityProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider, Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider, Provider<MediaViewerItemsProvider> mediaViewerItemsProvider) {
        return new LoadingHelperFactory(coroutineDispatchersProvider, connectivityProvider, mediaViewerEventsProvider, mediaViewerItemLoaderProvider, mediaViewerItemsProvider);
    }

    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    private final Provider<Connectivity> connectivityProvider;
    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;
    private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;
    /**
     * Holds a Provider of MediaViewerItemsProvider, which is handed to the constructor parameter
     * named mediaViewerItemsProviderProvider.
     */
    private final Provider<MediaViewerItemsProvider> mediaViewerItemsProvider;

}
