/*
 * Builds a square toolbar swatch that wraps a colour picker view filling it, and passes taps to a
 * callback.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerView

/**
 * A swatch of the node's current colour; a tap opens the colour choices.
 */
class AdaptiveToolbarColorPickerView(
    context: Context,
    toolbarItem: AdaptiveToolbarColorPickerSelectItem,
    onClick: () -> Unit
) : FrameLayout(context) {

    init {
        val size = context.getDimenPixels(R.dimen.color_picker_toolbar_button_size)
        // Width and height both come from one dimension, so the swatch is always square.
        layoutParams = LinearLayout.LayoutParams(size, size).apply {
            marginStart = context.getDimenPixels(R.dimen.adaptive_toolbar_item_margin)
        }
        addView(
            TextColorPickerView(context).apply {
                // A missing colour paints a transparent swatch; a null border colour draws no
                // outline.
                updateColor(toolbarItem.defaultColor ?: Color.TRANSPARENT, toolbarItem.defaultBorderColor)
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        // Read aloud as the accessibility label, falling back to the title when that is null.
        contentDescription = toolbarItem.accessibilityLabel ?: toolbarItem.title
        setOnClickListener { onClick() }
    }
}
