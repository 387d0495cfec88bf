/*
 * Provides the user-tracking object from the viewer-wide MediaViewerModule, which is the same type
 * that MediaViewer_Factory consumes as its first dependency. Every get() asks the module again,
 * and the static helper rejects a null result.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerModule_AtlassianUserTracking$viewer_releaseFactory implements Factory<AtlassianUserTracking> {
    private final MediaViewerModule module;

    public MediaViewerModule_AtlassianUserTracking$viewer_releaseFactory(MediaViewerModule module) {
        this.module = module;
    }

    @Override
    public AtlassianUserTracking get() {
        return atlassianUserTracking$viewer_release(module);
    }

    public static MediaViewerModule_AtlassianUserTracking$viewer_releaseFactory create(
        MediaViewerModule module) {
        return new MediaViewerModule_AtlassianUserTracking$viewer_releaseFactory(module);
    }

    public static AtlassianUserTracking atlassianUserTracking$viewer_release(
        MediaViewerModule instance) {
        // checkNotNullFromProvides throws NullPointerException on a null return, so tracking calls
        // downstream need no null guard of their own.
        return Preconditions.checkNotNullFromProvides(instance.atlassianUserTracking$viewer_release());
    }
}
