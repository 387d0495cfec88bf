/*
 * Builds a fresh Dagger graph from the configuration and stores it in MediaViewerComponent's
 * static slot. It then starts MediaViewerActivity with the files and the chosen position as an
 * intent extra.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.api

import android.app.Activity
import android.content.Intent
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.DaggerMediaViewerComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerModule

/**
 * Opens the media viewer on the given files, starting at [startingPosition].
 */
class MediaViewer(
    private val configuration: MediaServicesConfiguration,
    private val fileLocators: FileLocators,
    private val startingPosition: Int = fileLocators.startingPosition
) {

    fun start() {
        // This must run before startActivity. Each start replaces the stored graph, so the viewer
        // started last wins.
        MediaViewerComponent.setMediaViewerComponent(
            DaggerMediaViewerComponent.builder()
                .mediaViewerModule(MediaViewerModule(configuration))
                .build()
        )
        val context = configuration.context
        val intent = Intent(context, MediaViewerActivity::class.java)
            .putExtra(MediaViewerActivity.FILE_LOCATORS, FileLocators(fileLocators.fileLocators, startingPosition))
        // A context that is not an Activity, such as the application context, needs a new task to
        // start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
