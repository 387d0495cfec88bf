/*
 * Shows one header row in the comment list, hidden at first. When the constructor flag is set, it
 * can show the page's comment count. setPageCommentCount stores a count only under that flag, and
 * bindView passes it to the view only under that flag.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.header

import android.view.ViewGroup

import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter

class CommentHeaderAdapter(
    private val commentCountShouldShowInCommentHeader: Boolean
) : SingleItemAdapter<CommentHeaderItemView>() {
    init {
        setVisibility(false)
    }

    private var pageCommentsCount = 0
        set(value) {
            val oldValue = field
            // An unchanged count, such as 3 then 3, skips notifyItemChanged, so the row is not
            // rebound.
            if (oldValue != value) {
                field = value
                notifyItemChanged()
            }
        }

    fun setVisibility(visible: Boolean) {
        setIsVisible(visible)
    }

    fun setPageCommentCount(count: Int) {
        if (commentCountShouldShowInCommentHeader) {
            pageCommentsCount = count
        }
    }

    override fun createView(parent: ViewGroup): CommentHeaderItemView =
        CommentHeaderItemView(parent.context)

    override fun bindView(view: CommentHeaderItemView) {
        if (commentCountShouldShowInCommentHeader) {
            view.bind(pageCommentsCount)
        }
    }
}
