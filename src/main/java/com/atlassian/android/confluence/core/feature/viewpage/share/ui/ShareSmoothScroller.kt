package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * This utility class is responsible for scrolling the list.
 */
class ShareSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: at 420 dpi, 140 / 420 gives 1/3 ms, so a 300 px scroll takes
        // about 100 ms.
        return SPEED_PER_PIXEL / displayMetrics.densityDpi
    }

    // shifts the view start by a fixed offset so the scroll stops a little before the item
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // With SNAP_TO_START, viewStart 200 and boxStart 0, dt becomes -150 instead of -200,
        // leaving the item 50 px in from the edge.
        return super.calculateDtToFit(viewStart - ANIMATION_STOP_OFFSET, viewEnd, boxStart, boxEnd, snapPreference)
    }

    companion object {
        private const val ANIMATION_STOP_OFFSET = 50
        private const val SPEED_PER_PIXEL = 140f
    }
}
