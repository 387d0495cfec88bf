/*
 * Opens the media viewer on one or more files. Both the single-file overload and the list overload
 * wrap their input in FileLocators and pass it to the last openFiles, which builds a MediaViewer
 * and starts it.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators
import com.atlassian.mobilekit.module.mediaservices.viewer.api.MediaViewer

class MediaViewerLauncher(private val mediaServicesConfiguration: MediaServicesConfiguration) {

    /**
     * Wraps the one locator in a one-item list that starts at index 0.
     */
    fun openFile(fileLocator: FileLocator, viewerConfiguration: MediaServicesConfiguration = mediaServicesConfiguration) {
        openFiles(FileLocators(listOf(fileLocator), 0), viewerConfiguration)
    }

    fun openFiles(fileLocators: List<FileLocator>, startingPosition: Int, viewerConfiguration: MediaServicesConfiguration = mediaServicesConfiguration) {
        openFiles(FileLocators(fileLocators, startingPosition), viewerConfiguration)
    }

    fun openFiles(fileLocators: FileLocators, viewerConfiguration: MediaServicesConfiguration = mediaServicesConfiguration) {
        // The start position is read from fileLocators, so it always refers to the list it
        // indexes.
        val mediaViewer = MediaViewer(configuration = viewerConfiguration, fileLocators = fileLocators, startingPosition = fileLocators.startingPosition)
        mediaViewer.start()
    }
}
