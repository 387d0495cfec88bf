/*
 * Dagger Factory for MediaViewerEvents. It stores providers for user tracking and the fullscreen
 * manager, resolves both on each get() and passes them to the MediaViewerEvents constructor.
 * Because nothing is cached here, every get() call produces a separate MediaViewerEvents instance.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerEvents_Factory implements Factory<MediaViewerEvents> {
    public MediaViewerEvents_Factory(Provider<AtlassianUserTracking> atlassianUserTrackingProvider, Provider<FullscreenManager> fullscreenManagerProvider) {
        this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
        this.fullscreenManagerProvider = fullscreenManagerProvider;
    }

    public MediaViewerEvents get() {
        // The tracking provider is queried before the fullscreen manager provider, matching the
        // constructor's parameter order.
        return newInstance(atlassianUserTrackingProvider.get(), fullscreenManagerProvider.get());
    }

    public static MediaViewerEvents_Factory create(Provider<AtlassianUserTracking> atlassianUserTrackingProvider, Provider<FullscreenManager> fullscreenManagerProvider) {
        return new MediaViewerEvents_Factory(atlassianUserTrackingProvider, fullscreenManagerProvider);
    }

    /**
     * Static path that builds MediaViewerEvents from values already resolved.
     */
    public static MediaViewerEvents newInstance(AtlassianUserTracking atlassianUserTracking, FullscreenManager fullscreenManager) {
        return new MediaViewerEvents(atlassianUserTracking, fullscreenManager);
    }

    private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;
    private final Provider<FullscreenManager> fullscreenManagerProvider;

}
