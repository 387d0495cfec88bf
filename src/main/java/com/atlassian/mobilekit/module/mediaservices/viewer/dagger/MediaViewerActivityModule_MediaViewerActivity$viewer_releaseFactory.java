/*
 * Hands the MediaViewerActivity held by the activity module to anything that needs it injected.
 * The factory caches nothing; each get() goes back to the module, and the static helper guards the
 * result against null.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory implements Factory<MediaViewerActivity> {
    private final MediaViewerActivityModule module;

    public MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory(
        MediaViewerActivityModule module) {
        this.module = module;
    }

    @Override
    public MediaViewerActivity get() {
        return mediaViewerActivity$viewer_release(module);
    }

    public static MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory create(
        MediaViewerActivityModule module) {
        return new MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory(module);
    }

    public static MediaViewerActivity mediaViewerActivity$viewer_release(
        MediaViewerActivityModule instance) {
        // Throws NullPointerException when the module has no activity to return, so injected
        // consumers never receive a null MediaViewerActivity.
        return Preconditions.checkNotNullFromProvides(instance.mediaViewerActivity$viewer_release());
    }
}
