/*
 * Supplies a Context taken from the activity module, re-read from the module on each get() call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_Context$viewer_releaseFactory implements Factory<Context> {
    private final MediaViewerActivityModule module;

    public MediaViewerActivityModule_Context$viewer_releaseFactory(MediaViewerActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return context$viewer_release(module);
    }

    public static MediaViewerActivityModule_Context$viewer_releaseFactory create(
        MediaViewerActivityModule module) {
        return new MediaViewerActivityModule_Context$viewer_releaseFactory(module);
    }

    public static Context context$viewer_release(MediaViewerActivityModule instance) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // missing Context fails here at injection time instead of later inside whichever class
        // consumed it.
        return Preconditions.checkNotNullFromProvides(instance.context$viewer_release());
    }
}
