/*
 * Tracks the scale reached by each completed zoom animation, so the listener receives both the
 * previous and the new scale.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import android.content.Context
import android.util.AttributeSet
import it.sephiroth.android.library.imagezoom.ImageViewTouch

/**
 * Zoomable image view that reports each finished zoom with the scale before and after it.
 */
class ImprovedImageViewTouch @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ImageViewTouch(context, attributeSet, defStyle) {

    var onZoomListener: ((oldScaleFactor: Float, scaleFactor: Float) -> Unit)? = null

    /**
     * Starts at 1, so the first completed zoom reports 1 as its old scale; e.g. zooming to 2.5
     * gives (1, 2.5), and a later zoom to 4 gives (2.5, 4).
     */
    private var lastScaleFactor: Float = 1f

    override fun onZoomAnimationCompleted(scale: Float) {
        super.onZoomAnimationCompleted(scale)
        val oldScaleFactor = lastScaleFactor
        lastScaleFactor = scale
        onZoomListener?.invoke(oldScaleFactor, scale)
    }
}
