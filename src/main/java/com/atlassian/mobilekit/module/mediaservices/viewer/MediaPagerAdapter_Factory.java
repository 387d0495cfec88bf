/*
 * Dagger Factory for MediaPagerAdapter. It keeps providers for the fragment manager, file locators
 * and viewer events, and on each get() it resolves all three and constructs a new adapter from
 * them. The static newInstance runs the same construction from plain values instead of providers.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import androidx.fragment.app.FragmentManager;

import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPagerAdapter_Factory implements Factory<MediaPagerAdapter> {
    public MediaPagerAdapter_Factory(Provider<FragmentManager> fragmentManagerProvider, Provider<FileLocators> fileLocatorsProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.fileLocatorsProvider = fileLocatorsProvider;
        this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    }

    public MediaPagerAdapter get() {
        // Dependencies are resolved eagerly, in argument order, every time get() runs, and the
        // values the providers return are passed on without any null check.
        return newInstance(fragmentManagerProvider.get(), fileLocatorsProvider.get(), mediaViewerEventsProvider.get());
    }

    public static MediaPagerAdapter_Factory create(Provider<FragmentManager> fragmentManagerProvider, Provider<FileLocators> fileLocatorsProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider) {
        return new MediaPagerAdapter_Factory(fragmentManagerProvider, fileLocatorsProvider, mediaViewerEventsProvider);
    }

    /**
     * Takes already-resolved values, so callers that hold the objects directly can build an
     * adapter without going through providers.
     */
    public static MediaPagerAdapter newInstance(FragmentManager fragmentManager, FileLocators fileLocators, MediaViewerEvents mediaViewerEvents) {
        return new MediaPagerAdapter(fragmentManager, fileLocators, mediaViewerEvents);
    }

    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<FileLocators> fileLocatorsProvider;
    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

}
