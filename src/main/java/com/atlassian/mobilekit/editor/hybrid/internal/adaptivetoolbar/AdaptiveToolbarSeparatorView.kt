/*
 * Builds a fixed-size divider view for the adaptive toolbar, tinted with the body text colour.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * A thin vertical line between groups of toolbar items.
 */
class AdaptiveToolbarSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(context.getColorFromAttributes(R.attr.contentCoreTextBody))
        // Alpha fades the whole view, so the line is drawn at 20 percent opacity over whatever
        // lies behind it.
        alpha = 0.2f
        layoutParams = LinearLayout.LayoutParams(
            context.getDimenPixels(R.dimen.toolbar_separator_width),
            context.getDimenPixels(R.dimen.toolbar_separator_height)
        ).apply {
            // Equal margins on both sides keep the line centred between its neighbours.
            marginStart = context.getDimenPixels(R.dimen.adaptive_toolbar_item_margin)
            marginEnd = context.getDimenPixels(R.dimen.adaptive_toolbar_item_margin)
        }
    }
}
