package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

/**
 * Application-level graph of the media viewer. The viewer sets it before starting the activity,
 * which reads it back to build its own graph.
 */
interface MediaViewerComponent {

    fun newMediaViewerActivityComponent(): MediaViewerActivityComponent.Builder

    companion object {
        @Volatile
        private var mediaViewerComponent: MediaViewerComponent? = null

        @JvmStatic
        fun getMediaViewerComponent(): MediaViewerComponent? = mediaViewerComponent

        @JvmStatic
        fun setMediaViewerComponent(component: MediaViewerComponent?) {
            mediaViewerComponent = component
        }
    }
}
