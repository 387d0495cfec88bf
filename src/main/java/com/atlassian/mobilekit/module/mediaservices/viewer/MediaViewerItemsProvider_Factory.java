/*
 * Dagger Factory that builds a MediaViewerItemsProvider from file locators and the item loader.
 * Each get() resolves both providers at that moment and constructs a new instance. The static
 * newInstance offers the same construction from plain values.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerItemsProvider_Factory implements Factory<MediaViewerItemsProvider> {
    public MediaViewerItemsProvider_Factory(Provider<FileLocators> fileLocatorsProvider, Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider) {
        this.fileLocatorsProvider = fileLocatorsProvider;
        this.mediaViewerItemLoaderProvider = mediaViewerItemLoaderProvider;
    }

    public MediaViewerItemsProvider get() {
        // Both values are fetched anew on every call and never reused between instances.
        return newInstance(fileLocatorsProvider.get(), mediaViewerItemLoaderProvider.get());
    }

    public static MediaViewerItemsProvider_Factory create(Provider<FileLocators> fileLocatorsProvider, Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider) {
        return new MediaViewerItemsProvider_Factory(fileLocatorsProvider, mediaViewerItemLoaderProvider);
    }

    /**
     * Takes resolved values rather than providers, unlike LoadingHelperFactory_Factory.newInstance
     * in this package.
     */
    public static MediaViewerItemsProvider newInstance(FileLocators fileLocators, MediaViewerItemLoader mediaViewerItemLoader) {
        return new MediaViewerItemsProvider(fileLocators, mediaViewerItemLoader);
    }

    private final Provider<FileLocators> fileLocatorsProvider;
    private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

}
