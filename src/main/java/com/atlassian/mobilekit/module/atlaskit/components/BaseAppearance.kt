package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

/**
 * The look of a component's background; each appearance fills the shape with its own colours.
 */
interface BaseAppearance {

    /**
     * A rounded rectangle whose corners have the radius [cornerRadius], in dp.
     */
    class Shape(val cornerRadius: Float)

    fun createBackground(context: Context, shape: Shape): GradientDrawable =
        GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                shape.cornerRadius,
                context.resources.displayMetrics
            )
        }
}
