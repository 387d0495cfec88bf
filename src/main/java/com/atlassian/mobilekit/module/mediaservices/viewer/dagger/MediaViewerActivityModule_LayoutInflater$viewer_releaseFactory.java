/*
 * Provides the LayoutInflater that the activity module returns, fetched again on each get() call.
 * Both the instance path and the static helper end in one null-checked call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory implements Factory<LayoutInflater> {
    private final MediaViewerActivityModule module;

    public MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory(
        MediaViewerActivityModule module) {
        this.module = module;
    }

    @Override
    public LayoutInflater get() {
        return layoutInflater$viewer_release(module);
    }

    public static MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory create(
        MediaViewerActivityModule module) {
        return new MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory(module);
    }

    public static LayoutInflater layoutInflater$viewer_release(MediaViewerActivityModule instance) {
        // checkNotNullFromProvides turns a null from the module into an immediate
        // NullPointerException rather than a later crash during inflation.
        return Preconditions.checkNotNullFromProvides(instance.layoutInflater$viewer_release());
    }
}
