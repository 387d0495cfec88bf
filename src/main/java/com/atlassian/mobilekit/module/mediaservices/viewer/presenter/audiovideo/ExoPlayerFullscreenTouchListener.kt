/*
 * Forwards every touch event to the gesture detector.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

internal class ExoPlayerFullscreenTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returns true whatever the detector reports, so the view consumes every touch.
        return true
    }
}
