/*
 * Provides the MediaAuthenticator held by MediaViewerModule, the same type that
 * MediaViewer_Factory takes as its second dependency. Every get() consults the module again, and
 * the result must be non-null.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerModule_MediaAuthenticator$viewer_releaseFactory implements Factory<MediaAuthenticator> {
    private final MediaViewerModule module;

    public MediaViewerModule_MediaAuthenticator$viewer_releaseFactory(MediaViewerModule module) {
        this.module = module;
    }

    @Override
    public MediaAuthenticator get() {
        return mediaAuthenticator$viewer_release(module);
    }

    public static MediaViewerModule_MediaAuthenticator$viewer_releaseFactory create(
        MediaViewerModule module) {
        return new MediaViewerModule_MediaAuthenticator$viewer_releaseFactory(module);
    }

    public static MediaAuthenticator mediaAuthenticator$viewer_release(MediaViewerModule instance) {
        // Throws NullPointerException when the module returns null, so authentication failures are
        // not deferred to the first media request.
        return Preconditions.checkNotNullFromProvides(instance.mediaAuthenticator$viewer_release());
    }
}
