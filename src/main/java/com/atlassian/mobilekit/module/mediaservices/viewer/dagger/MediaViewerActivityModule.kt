/*
 * Hands out objects tied to one MediaViewerActivity, along with the FileLocators it was built
 * with. The context, action bar, layout inflater and fragment manager are all read from that same
 * activity instance, so they share its lifetime. Every method is marked ActivityScope. Each
 * @JvmName sets a fixed JVM name ending in "$viewer_release" for an internal member.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.mediaservices.dagger.ActivityScope
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators

/**
 * Dagger module for the activity scope
 */
class MediaViewerActivityModule(
    private val mediaViewerActivity: MediaViewerActivity,
    private val fileLocators: FileLocators
) {

    @ActivityScope
    @JvmName("context\$viewer_release")
    internal fun context(): Context {
        // The activity itself is the Context here, not the application context, so anything
        // holding it is tied to the activity's lifetime.
        return mediaViewerActivity
    }

    @ActivityScope
    @JvmName("mediaViewerActivity\$viewer_release")
    internal fun mediaViewerActivity(): MediaViewerActivity {
        return mediaViewerActivity
    }

    @ActivityScope
    @JvmName("actionBar\$viewer_release")
    internal fun actionBar(): ActionBar? {
        // Nullable because AppCompat returns null when the activity has no support action bar.
        return mediaViewerActivity.supportActionBar
    }

    @ActivityScope
    @JvmName("layoutInflater\$viewer_release")
    internal fun layoutInflater(): LayoutInflater {
        // The inflater is built from the activity, so inflated views pick up the activity's theme.
        return LayoutInflater.from(mediaViewerActivity)
    }

    @ActivityScope
    @JvmName("fragmentManager\$viewer_release")
    internal fun fragmentManager(): FragmentManager {
        return mediaViewerActivity.supportFragmentManager
    }

    @ActivityScope
    @JvmName("fileLocators\$viewer_release")
    internal fun fileLocators(): FileLocators {
        return fileLocators
    }
}
