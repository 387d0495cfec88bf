/*
 * A checkable square swatch whose image is rebuilt each time color is set. Unchecked, it shows a
 * rounded rectangle filled with the colour; checked, it shows that shape with a tick layered on
 * top. A Kotlin property initializer bypasses the setter, so nothing is drawn until color is
 * assigned.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import androidx.annotation.ColorInt
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.module.editor.toolbar.CheckableImageView

class TextColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private val nextGenToolbar: Boolean = false) :
    CheckableImageView(context, attrs, defStyleAttr) {
    @ColorInt
    var color: Int = context.getColor(R.color.N800)
        set(@ColorInt value) {
            field = value

            // Although it is named circle, it is a rectangle whose roundness comes from the corner
            // radius.
            val circle = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                val size = context.getDimenPixels(if (nextGenToolbar) R.dimen.color_picker_large_item_size else R.dimen.color_picker_item_size)
                setSize(size, size)
                cornerRadius = resources.getDimension(R.dimen.color_picker_corner_radius)
                setColor(value)
            }
            val tick = context.getDrawable(R.drawable.ic_tick)

            val drawable = StateListDrawable().apply {
                // StateListDrawable uses the first matching state, so the checked entry must come
                // before the wildcard, which matches every state.
                addState(intArrayOf(android.R.attr.state_checked), LayerDrawable(arrayOf(circle, tick!!)))
                addState(StateSet.WILD_CARD, circle)
            }

            setImageDrawable(drawable)
        }
}
