package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

/**
 * Shows one item (or its loading or error state) in a [MediaView] and follows the page's
 * visibility, overlay and fullscreen changes. Each callback does nothing unless overridden.
 */
interface MediaViewPresenter {

    val mediaViewerItem: MediaViewerItem?

    suspend fun render(mediaView: MediaView)

    fun onViewVisible() {}

    fun onViewInvisible() {}

    fun onViewDestroyed() {}

    fun onViewAutoPresent() {}

    fun onOverlayShown() {}

    fun onOverlayHidden() {}

    fun onFullscreenEnabled() {}

    fun onFullscreenDisabled() {}

    /**
     * Whether the download and share actions are offered for this item.
     */
    fun showOptionsMenu(): Boolean = mediaViewerItem != null
}
