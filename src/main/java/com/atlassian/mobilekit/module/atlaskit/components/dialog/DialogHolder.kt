/*
 * Caps this frame's size at the modal dialog maximum and raises it to the minimum, but only when
 * the parent passes AT_MOST bounds on both axes. It first measures against the capped bounds. It
 * measures again with exact sizes only if the result falls short of the minimum, and that minimum
 * never exceeds the space offered. Any other pair of specs is passed through unchanged.
 */
package com.atlassian.mobilekit.module.atlaskit.components.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.atlassian.mobilekit.module.atlaskit.R

internal class DialogHolder(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Width and height share one maximum dimension, while the minimums are set per axis.
     */
    private val maxH: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_max_dimension)
    private val maxW: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_max_dimension)
    private val minH: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_min_height)
    private val minW: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_min_width)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val wMode = View.MeasureSpec.getMode(widthMeasureSpec)

        if (hMode == View.MeasureSpec.AT_MOST && wMode == View.MeasureSpec.AT_MOST) {
            // Example: with 1000px offered and a 600px maximum, children are measured against at
            // most 600px.
            val maxWidth = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), maxW)
            val maxHeight = Math.min(View.MeasureSpec.getSize(heightMeasureSpec), maxH)

            super.onMeasure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))

            val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val availableHeight = View.MeasureSpec.getSize(heightMeasureSpec)

            // The minimum is clamped to the space offered, so a 250px-tall slot with a 300px
            // minimum yields 250 and never overflows the parent.
            val minDialogHeight = Math.min(minH, availableHeight)
            val minDialogWidth = Math.min(minW, availableWidth)

            if (measuredHeight >= minDialogHeight && measuredWidth >= minDialogWidth) {
                return
            }

            // Exact specs force the larger of the measured and minimum sizes, so content measuring
            // 200px tall with a 300px minimum becomes 300px.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(Math.max(measuredWidth, minDialogWidth), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(measuredHeight, minDialogHeight), View.MeasureSpec.EXACTLY))

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
