/*
 * Builds the checkable swatch's image: a rounded rectangle in the given colour, with the tick
 * drawn over it only in the checked state.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import androidx.annotation.ColorInt
import com.atlassian.mobilekit.fabric.shared.R

/**
 * A color swatch that shows a tick while checked.
 */
class TextColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableImageView(context, attrs, defStyleAttr) {

    fun updateColor(@ColorInt color: Int, @ColorInt borderColor: Int?) {
        val swatch = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.color_picker_corner_radius)
            setColor(color)
            // A null border colour leaves the swatch with no outline.
            if (borderColor != null) {
                setStroke(resources.getDimensionPixelSize(R.dimen.table_cell_border_stroke), borderColor)
            }
        }
        val tick = context.getDrawable(R.drawable.ic_tick)

        val drawable = StateListDrawable().apply {
            // The checked state must be added before the wildcard, because the first matching
            // state wins and the wildcard matches every state.
            addState(intArrayOf(android.R.attr.state_checked), LayerDrawable(arrayOf(swatch, tick!!)))
            addState(StateSet.WILD_CARD, swatch)
        }

        // Each call builds new drawables, so calling again simply replaces the colour.
        setImageDrawable(drawable)
    }
}
