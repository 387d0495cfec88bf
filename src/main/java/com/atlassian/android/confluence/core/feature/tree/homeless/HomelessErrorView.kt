/*
 * Inflates its own error layout on construction and fills the error-state view inside it with an
 * icon, a heading and a body.
 */
package com.atlassian.android.confluence.core.feature.tree.homeless

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView

class HomelessErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val homelessErrorView: ErrorStateView by lazy { findViewById<ErrorStateView>(R.id.homeless_esv) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_homeless, this, true)
        // This call must follow inflation, because the lazy lookup runs here on first access and
        // finds the view only once it is attached.
        homelessErrorView.bind(
                R.drawable.ic_search_glass,
                R.string.spaces_homeless_error_heading,
                R.string.spaces_homeless_error_body
        )
    }
}
