/*
 * Shows the comments header, a text view whose text is a plural resource that shows the comment
 * count. The layout is inflated through view binding and padded once at construction. Each call to
 * bind replaces the text.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewCommentHeaderBinding

class CommentHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val paddingVertical by dimenPixelSizeFor(R.dimen.comments_header_vertical_padding)
    private val paddingHorizontal by dimenPixelSizeFor(R.dimen.comments_header_vertical_padding)

    /**
     * Inflated with this view as its parent, so the header layout becomes this view's content.
     */
    private val binding = ViewCommentHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    /**
     * getQuantityString picks the plural form from commentsCount and puts the same number into the
     * text. For example, 1 picks the singular form and 5 the plural form showing 5.
     */
    fun bind(commentsCount: Int) {
        binding.pageCommentsHeaderTv.text =
            resources.getQuantityString(R.plurals.n_page_comments, commentsCount, commentsCount)
    }
}
