/*
 * Shows the loading state for one media item, or for none. render gets its view from MediaView,
 * which may inflate the loading layout through the given lambda. It then binds the bottom bar to
 * the item and makes a tap on the view toggle fullscreen. The fullscreen callbacks hide or show
 * that same bottom bar, so they must only run after render has assigned view.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading

import android.view.LayoutInflater
import android.view.View
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

/**
 * Render loading view (with BottomBar view) and handle user events
 */
@AutoFactory
internal class LoadingPresenter(
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val fullscreenManager: FullscreenManager,
    override val mediaViewerItem: MediaViewerItem?) : MediaViewPresenter {

    /**
     * Assigned only in render; reading it earlier, e.g. from a fullscreen callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View

    override suspend fun render(mediaView: MediaView) {
        // The lambda inflates the loading layout with no parent, and the returned view is kept for
        // the fullscreen callbacks.
        view = mediaView.renderLoadingOrGet {
            layoutInflater.inflate(R.layout.mediaservices_viewer_loading, null)
        }
        view.findViewById<BottomBar>(R.id.bottomBar).bindTo(mediaViewerItem)
        view.setOnClickListener {
            fullscreenManager.toggleFullscreen()
        }
    }

    override fun onFullscreenEnabled() {
        view.findViewById<BottomBar>(R.id.bottomBar).setVisible(false)
    }

    override fun onFullscreenDisabled() {
        view.findViewById<BottomBar>(R.id.bottomBar).setVisible(true)
    }

    /**
     * With no item there is nothing to act on, so a null item yields false.
     */
    override fun showOptionsMenu(): Boolean = mediaViewerItem != null
}
