package com.atlassian.mobilekit.renderer.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

/**
 * A vertical fade from transparent to the theme's background colour, laid over the bottom of
 * collapsed content.
 */
internal fun createFadingEdgeDrawable(context: Context): Drawable {
    val typedValue = TypedValue()
    val background = if (context.theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true) &&
        typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
    ) {
        typedValue.data
    } else {
        Color.WHITE
    }
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.TRANSPARENT, background)
    )
}
