/*
 * Installs a gesture detector on the player view that turns each confirmed single tap into a
 * fullscreen toggle.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Makes a tap on the player toggle the viewer's fullscreen mode.
 */
internal class ExoPlayerFullscreenHelper(
    private val context: Context,
    private val fullscreenManager: FullscreenManager
) {

    fun attach(playerView: PlayerView) {
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            // Fires only after the double-tap window passes, so a double tap does not toggle
            // fullscreen.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                fullscreenManager.toggleFullscreen()
                return true
            }
        })
        // Replaces any touch listener already set on the player view.
        playerView.setOnTouchListener(ExoPlayerFullscreenTouchListener(gestureDetector))
    }
}
