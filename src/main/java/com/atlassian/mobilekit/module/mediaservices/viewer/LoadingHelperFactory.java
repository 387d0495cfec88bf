/*
 * Builds LoadingHelper objects for a given pager position and loading listener. It holds a
 * Provider for each of the five shared dependencies and pulls values from them only when create is
 * called, not when the factory is built. The constructor and create both pass every reference
 * through checkNotNull, so a missing value fails at once with the index of the argument it fills.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;

import javax.inject.Provider;

public final class LoadingHelperFactory {
    public LoadingHelperFactory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<Connectivity> connectivityProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider, Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider, Provider<MediaViewerItemsProvider> mediaViewerItemsProviderProvider) {
        // Indexes 1 to 5 follow the parameter order, so a null provider fails here, before any
        // LoadingHelper is built.
        this.coroutineDispatchersProvider = checkNotNull(coroutineDispatchersProvider, 1);
        this.connectivityProvider = checkNotNull(connectivityProvider, 2);
        this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 3);
        this.mediaViewerItemLoaderProvider = checkNotNull(mediaViewerItemLoaderProvider, 4);
        this.mediaViewerItemsProviderProvider = checkNotNull(mediaViewerItemsProviderProvider, 5);
    }

    public LoadingHelper create(int position, LoadingHelper.LoadingListener loadingListener) {
        // Every call asks each provider again, so one factory can serve many positions. Position
        // is the sixth LoadingHelper argument and, as an int, cannot be null and is not checked,
        // which is why the listener carries index 7.
        return new LoadingHelper(checkNotNull(this.coroutineDispatchersProvider.get(), 1), checkNotNull(this.connectivityProvider.get(), 2), checkNotNull(this.mediaViewerEventsProvider.get(), 3), checkNotNull(this.mediaViewerItemLoaderProvider.get(), 4), checkNotNull(this.mediaViewerItemsProviderProvider.get(), 5), position, checkNotNull(loadingListener, 7));
    }

    /**
     * Returns the reference unchanged so the check can sit inline inside an argument list.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if(reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    private final Provider<Connectivity> connectivityProvider;
    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;
    private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;
    private final Provider<MediaViewerItemsProvider> mediaViewerItemsProviderProvider;

}
