/*
 * Supplies a Context from the viewer-wide MediaViewerModule, distinct from the activity module's
 * Context factory. Each get() re-reads it through a null-checked helper.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerModule_Context$viewer_releaseFactory implements Factory<Context> {
    private final MediaViewerModule module;

    public MediaViewerModule_Context$viewer_releaseFactory(MediaViewerModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return context$viewer_release(module);
    }

    public static MediaViewerModule_Context$viewer_releaseFactory create(
        MediaViewerModule module) {
        return new MediaViewerModule_Context$viewer_releaseFactory(module);
    }

    public static Context context$viewer_release(MediaViewerModule instance) {
        // A null Context from the module surfaces here as NullPointerException, at the point of
        // injection.
        return Preconditions.checkNotNullFromProvides(instance.context$viewer_release());
    }
}
