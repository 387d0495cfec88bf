/*
 * Makes the activity module's FragmentManager injectable. The factory keeps only the module
 * reference, and get() routes through the static helper so instance and static callers pass
 * through the same null check.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_FragmentManager$viewer_releaseFactory implements Factory<FragmentManager> {
    private final MediaViewerActivityModule module;

    public MediaViewerActivityModule_FragmentManager$viewer_releaseFactory(
        MediaViewerActivityModule module) {
        this.module = module;
    }

    @Override
    public FragmentManager get() {
        return fragmentManager$viewer_release(module);
    }

    public static MediaViewerActivityModule_FragmentManager$viewer_releaseFactory create(
        MediaViewerActivityModule module) {
        return new MediaViewerActivityModule_FragmentManager$viewer_releaseFactory(module);
    }

    public static FragmentManager fragmentManager$viewer_release(MediaViewerActivityModule instance) {
        // Fails with NullPointerException if the module yields null, for example when it is asked
        // before it has a FragmentManager to return.
        return Preconditions.checkNotNullFromProvides(instance.fragmentManager$viewer_release());
    }
}
