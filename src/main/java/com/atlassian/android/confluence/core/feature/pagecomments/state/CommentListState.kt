/*
 * Models the comment list's load status: singleton states, plus LoadComments carrying the fetched
 * PageComment list.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment

sealed class CommentListState {
    object Init : CommentListState()
    object Loading : CommentListState()
    object Error : CommentListState()
    object EmptyComments : CommentListState()
    data class LoadComments(val comments: List<PageComment>) : CommentListState()

    /**
     * True for Init, Loading and Error, and false once comments are known, even when there are
     * none.
     */
    val isNotLoaded: Boolean
        get() = this != EmptyComments && this !is LoadComments
}
