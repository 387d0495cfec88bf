/*
 * Supplies the viewer activity's ActionBar by asking the activity module afresh on every get()
 * call, without caching. Unlike most sibling factories, nothing here null-checks the result.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import androidx.appcompat.app.ActionBar;

import dagger.internal.Factory;

public final class MediaViewerActivityModule_ActionBar$viewer_releaseFactory implements Factory<ActionBar> {
    private final MediaViewerActivityModule module;

    public MediaViewerActivityModule_ActionBar$viewer_releaseFactory(MediaViewerActivityModule module) {
        this.module = module;
    }

    @Override
    public ActionBar get() {
        return actionBar$viewer_release(module);
    }

    public static MediaViewerActivityModule_ActionBar$viewer_releaseFactory create(
        MediaViewerActivityModule module) {
        return new MediaViewerActivityModule_ActionBar$viewer_releaseFactory(module);
    }

    public static ActionBar actionBar$viewer_release(MediaViewerActivityModule instance) {
        // Whatever the module returns, including null, reaches the consumer unchanged.
        return instance.actionBar$viewer_release();
    }
}
