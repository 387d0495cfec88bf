package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

/**
 * The look of a [LozengeSpan].
 */
interface LozengeConfig {

    /**
     * What happens to text wider than the space the lozenge may take: nothing, or cut with an ellipsis at the end.
     */
    enum class TruncationBehaviour {
        NONE,
        END
    }

    fun getBackgroundColor(context: Context): Int

    fun getBackgroundPressedColor(context: Context): Int

    fun getTextColor(context: Context): Int

    /**
     * 0 draws no border.
     */
    fun getBorderColor(context: Context): Int

    fun typeface(): Typeface = Typeface.DEFAULT

    /**
     * The space between the text and the lozenge's left and right edges.
     */
    fun getPaddingPx(context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()

    fun truncationBehaviour(): TruncationBehaviour = TruncationBehaviour.NONE

    /**
     * The corner radius as a part of the lozenge's height.
     */
    fun radiusRatio(): Float = 0.2f

    /**
     * Scales the corner radius that [radiusRatio] gives.
     */
    fun effectiveRadiusFactor(): Float = 1f
}
