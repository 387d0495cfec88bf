/*
 * Moves text vertically by shifting the baseline during measurement only, while drawing state is
 * left unchanged.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class VerticalPaddingSpan(private val baseLineShift: Int, private val top: Boolean) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        // Top spans negate the shift, so 5 with top gives -5, raising the text; otherwise 5 lowers
        // it.
        textPaint.baselineShift = baseLineShift * (if (top) -1 else 1)
    }

    override fun updateDrawState(textPaint: TextPaint) = Unit
}
