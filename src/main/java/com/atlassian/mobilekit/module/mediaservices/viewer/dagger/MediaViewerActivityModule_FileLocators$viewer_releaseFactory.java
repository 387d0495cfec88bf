/*
 * Exposes the FileLocators held by the activity module as an injectable value. Each get() asks the
 * module again rather than caching, so callers receive whatever the module returns at that moment.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_FileLocators$viewer_releaseFactory implements Factory<FileLocators> {
    private final MediaViewerActivityModule module;

    public MediaViewerActivityModule_FileLocators$viewer_releaseFactory(
        MediaViewerActivityModule module) {
        this.module = module;
    }

    @Override
    public FileLocators get() {
        return fileLocators$viewer_release(module);
    }

    public static MediaViewerActivityModule_FileLocators$viewer_releaseFactory create(
        MediaViewerActivityModule module) {
        return new MediaViewerActivityModule_FileLocators$viewer_releaseFactory(module);
    }

    public static FileLocators fileLocators$viewer_release(MediaViewerActivityModule instance) {
        // A null from the module raises NullPointerException here through
        // checkNotNullFromProvides, letting every consumer assume a non-null FileLocators.
        return Preconditions.checkNotNullFromProvides(instance.fileLocators$viewer_release());
    }
}
