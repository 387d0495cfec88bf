/*
 * Exposes the module's code-presenter flag as an injectable Boolean. The module method returns a
 * primitive, which get() boxes.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import dagger.internal.Factory;

public final class MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory implements Factory<Boolean> {
    private final MediaViewerModule module;

    public MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory(
        MediaViewerModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        // Autoboxing a primitive never yields null, which is why this factory needs no null check.
        return codePresenterEnabled$viewer_release(module);
    }

    public static MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory create(
        MediaViewerModule module) {
        return new MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory(module);
    }

    public static boolean codePresenterEnabled$viewer_release(MediaViewerModule instance) {
        return instance.codePresenterEnabled$viewer_release();
    }
}
