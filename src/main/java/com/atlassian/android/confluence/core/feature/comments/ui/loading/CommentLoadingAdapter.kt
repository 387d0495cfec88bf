/*
 * Supplies the comment list's loading-indicator row, inflating the comment-specific loading layout
 * and calling the retry callback given at construction whenever the row is clicked.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.loading

import android.view.ViewGroup

import com.atlassian.android.confluence.core.common.ui.base.list.adapter.LoadingIndicatorAdapter
import com.atlassian.android.confluence.core.common.view.ContentListLoadingItemView
import com.atlassian.android.confluence.core.feature.comments.R

class CommentLoadingAdapter(retryListener: () -> Unit) :
    LoadingIndicatorAdapter() {

    init {
        // Put into the finished state at construction, before the click listener is attached.
        setLoadingFinished()
        setOnClickListener { retryListener() }
    }

    override fun createView(parent: ViewGroup): ContentListLoadingItemView =
        ContentListLoadingItemView(parent.context, R.layout.comment_list_loading)
}
