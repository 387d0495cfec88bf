/*
 * Placeholder view that inflates a shimmer layout into itself and pads it on the left, top and
 * right with dimension resources, with no bottom padding.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.viewpage.R

class BodyLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These delegates are declared before init, so they are set up by the time init reads them.
     */
    private val paddingHorizontal by dimenPixelSizeFor(R.dimen.key_line)
    private val paddingOnTop by dimenPixelSizeFor(R.dimen.key_line_small)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_list_shimmer, this, true)
        setPadding(paddingHorizontal, paddingOnTop, paddingHorizontal, 0)
        // Defaults to full width and wrapped height, so the placeholder spans the row when added
        // without params of its own.
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }
}
