/*
 * Shows the empty state of a comments list as one vertical row that fills the width and wraps its
 * height. Padding comes from comment dimension resources.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.comments.R

class CommentEmptyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Used for both the left and right padding.
     */
    private val horizontalPadding by dimenPixelSizeFor(R.dimen.comments_item_margin)
    private val topPadding by dimenPixelSizeFor(R.dimen.comments_empty_top_margin)
    private val bottomPadding by dimenPixelSizeFor(R.dimen.comments_empty_bottom_margin)

    init {
        orientation = VERTICAL
        // These layout params ask the parent for full width and only the height the content needs.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Passing true attaches the inflated layout to this view as its children.
        LayoutInflater.from(context).inflate(R.layout.view_comment_empty_item, this, true)

        // Set after inflation so that the inflated content sits inside these dimension-based
        // margins.
        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
    }
}
