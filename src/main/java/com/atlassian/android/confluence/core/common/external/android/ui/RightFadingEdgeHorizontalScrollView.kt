package com.atlassian.android.confluence.core.common.external.android.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A [HorizontalScrollView] that draws its fading edge on the right side only.
 */
class RightFadingEdgeHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    override fun getLeftFadingEdgeStrength(): Float = 0f
}
