package com.atlassian.android.confluence.core.feature.comments.ui.empty

import android.view.ViewGroup

import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter

class CommentEmptyAdapter : SingleItemAdapter<CommentEmptyItemView>() {
    /**
     * Starts hidden, so no empty row is shown until setVisibility(true) is called.
     */
    init {
        setVisibility(false)
    }

    fun setVisibility(visible: Boolean) {
        setIsVisible(visible)
    }

    override fun createView(parent: ViewGroup): CommentEmptyItemView =
        CommentEmptyItemView(parent.context)

    override fun bindView(view: CommentEmptyItemView) {
        // do nothing on purpose, there is no data to bind to the empty view
    }
}
