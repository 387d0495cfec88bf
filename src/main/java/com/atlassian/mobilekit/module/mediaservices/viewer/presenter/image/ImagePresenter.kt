/*
 * Shows one image item. The view is inflated once, at construction. render sets up tap, zoom and
 * bottom-bar bindings, hands the view to the MediaView, and then starts the image load. Fullscreen
 * callbacks hide or show the bottom bar. Zoom changes are reported as zoom-in or zoom-out events
 * by comparing the old and new scale factors.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import android.view.LayoutInflater
import android.view.View
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

private val View.imageViewTouch: ImprovedImageViewTouch
    get() = findViewById(R.id.imageViewTouch)

private val View.bottomBar: BottomBar
    get() = findViewById(R.id.bottomBar)

@AutoFactory
internal class ImagePresenter(
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val fullscreenManager: FullscreenManager,
    @Provided private val imageLoader: ImageLoader,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    override val mediaViewerItem: MediaViewerItem
) : MediaViewPresenter {
    // Inflated with no parent and created once per presenter, so any repeated render call
    // reconfigures this same view.
    private val view = layoutInflater.inflate(R.layout.mediaservices_viewer_image, null)

    override suspend fun render(mediaView: MediaView) {
        // FIT_IF_BIGGER scales images larger than the view down to fit and leaves smaller ones at
        // their own size.
        view.imageViewTouch.displayType = ImageViewTouchBase.DisplayType.FIT_IF_BIGGER
        view.imageViewTouch.setSingleTapListener {
            fullscreenManager.toggleFullscreen()
        }
        view.imageViewTouch.onZoomListener = { oldScaleFactor: Float, scaleFactor: Float ->
            onZoomChanged(oldScaleFactor, scaleFactor)
        }
        view.bottomBar.bindTo(mediaViewerItem)

        // The view is handed to the MediaView before the load starts, so the image goes into a
        // view that is already on screen.
        mediaView.render(view)

        imageLoader.load(mediaViewerItem, view.imageViewTouch)
    }

    override fun onFullscreenEnabled() {
        view.bottomBar.setVisible(false)
    }

    override fun onFullscreenDisabled() {
        view.bottomBar.setVisible(true)
    }

    // Equal factors fire no event. For example, 1.0 to 2.0 reports zoomedIn(2.0), and 2.0 to 1.5
    // reports zoomedOut(1.5).
    private fun onZoomChanged(oldScaleFactor: Float, scaleFactor: Float) {
        when {
            oldScaleFactor < scaleFactor -> mediaViewerEvents.zoomedIn(scaleFactor)
            oldScaleFactor > scaleFactor -> mediaViewerEvents.zoomedOut(scaleFactor)
        }
    }
}
