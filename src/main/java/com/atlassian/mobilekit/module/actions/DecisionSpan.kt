/*
 * Draws the same decision background and icon as DecisionMarkerSpan, with no analytics callbacks.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.renderer.core.PlateSpan

internal class DecisionSpan(private val context: Context?) :
    PlateSpan(context, context?.getDrawableById(R.drawable.block_item_bg), context?.getDrawableById(R.drawable.ic_decision)) {

    override fun onAdjustBounds(bounds: Rect) {
        super.onAdjustBounds(bounds)
        // Unlike the marker span, this moves the top and bottom edges inward, so the plate gets
        // shorter.
        bounds.top += getDimenPixels(context, R.dimen.plate_padding_small)
        bounds.bottom -= getDimenPixels(context, R.dimen.plate_padding_top)
    }
}
