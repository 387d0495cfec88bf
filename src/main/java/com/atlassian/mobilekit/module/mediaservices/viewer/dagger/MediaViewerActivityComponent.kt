/*
 * Declares the activity-level injection entry points, one for each viewer class, and a Builder
 * that is given a MediaViewerActivityModule before build() returns the component.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment

/**
 * Activity-scoped graph of the media viewer, built from [MediaViewerComponent].
 */
interface MediaViewerActivityComponent {

    fun inject(activity: MediaViewerActivity)

    fun inject(fragment: MediaViewerFragment)

    interface Builder {
        fun mediaViewerActivityModule(module: MediaViewerActivityModule): Builder

        fun build(): MediaViewerActivityComponent
    }
}
