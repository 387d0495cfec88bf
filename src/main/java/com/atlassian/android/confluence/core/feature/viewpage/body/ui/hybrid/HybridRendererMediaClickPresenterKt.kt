/*
 * Holds the media click presenter's log tag and a top-level factory with the class's name, which
 * takes the launcher before the configuration and passes them to the constructor in reversed
 * order.
 */
@file:JvmName("HybridRendererMediaClickPresenterKt")

package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

/**
 * Used as the tag for the out-of-bounds error logged on media clicks.
 */
internal const val TAG = "HybridRendererMediaClickPresenter"

@Suppress("FunctionNaming")
fun HybridRendererMediaClickPresenter(
    mediaViewerLauncher: MediaViewerLauncher,
    mediaServicesConfiguration: MediaServicesConfiguration,
    bodyTrackEventsLogger: BodyTrackEventsLogger
): HybridRendererMediaClickPresenter = HybridRendererMediaClickPresenter(
    mediaServicesConfiguration,
    mediaViewerLauncher,
    bodyTrackEventsLogger
)
