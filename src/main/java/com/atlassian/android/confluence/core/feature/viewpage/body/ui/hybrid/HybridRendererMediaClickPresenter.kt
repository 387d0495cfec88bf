/*
 * Sends media taps in a rendered page to the media viewer. present installs a click callback on
 * the renderer, and each tap logs an analytics event. The file at the tapped position is then
 * opened with the media services configuration, or an error is logged when the position is outside
 * the list.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView

/**
 * Handles clicks on media items and launches the MediaViewer for those clicks.
 */
class HybridRendererMediaClickPresenter(
    private val mediaServicesConfiguration: MediaServicesConfiguration,
    private val mediaViewerLauncher: MediaViewerLauncher,
    private val bodyTrackEventsLogger: BodyTrackEventsLogger,
) {

    fun present(renderer: HybridRendererView) {
        renderer.mediaItemClickListener = { fileLocators: List<FileLocator>, position: Int ->
            onMediaItemClick(fileLocators, position)
        }
    }

    private fun onMediaItemClick(fileLocators: List<FileLocator>, position: Int) {
        // The tap is tracked before the bounds check, so it is counted even when no file opens.
        bodyTrackEventsLogger.trackMediaTapped()
        // getOrNull returns null for an out-of-range position instead of throwing, for example
        // position 3 with three locators, so control falls to the logging branch.
        fileLocators.getOrNull(position)?.let {
            mediaViewerLauncher.openFile(it, mediaServicesConfiguration)
        } ?: Sawyer.safe.wtf(TAG, IndexOutOfBoundsException(), "Position $position is out of bounds of fileLocators of size ${fileLocators.size}")
    }
}
