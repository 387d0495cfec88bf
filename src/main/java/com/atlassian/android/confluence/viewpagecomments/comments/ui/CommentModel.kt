/*
 * Turns a comment list, the page's archived flag and a CommentStatus into the display flags the
 * comments UI reads; an archived page turns off editing, overflow options, replies and like
 * clicks.
 */
package com.atlassian.android.confluence.viewpagecomments.comments.ui

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStatus.DISPLAYING_COMMENTS
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStatus.ERROR
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStatus.LOADING

data class CommentModel(
    val comments: List<Comment>,
    val isPageArchived: Boolean,
    val isEditCommentsSupported: Boolean,
    private val commentStatus: CommentStatus
) {

    val showLoadingState get() = commentStatus == LOADING

    val showCommentList get() = commentStatus == DISPLAYING_COMMENTS && comments.isNotEmpty()

    /**
     * An archived page with no comments shows neither the list nor the empty state.
     */
    val showEmptyState get() = commentStatus == DISPLAYING_COMMENTS &&
            comments.isEmpty() &&
            !isPageArchived

    val showErrorState get() = commentStatus == ERROR && comments.isEmpty()

    /**
     * showCommentList already requires DISPLAYING_COMMENTS with a non-empty list, which makes both
     * other flags false, so this always equals showCommentList.
     */
    val showCommentsHeader get() = showCommentList && !showEmptyState && !showErrorState

    val isCommentEditingSupported get() = isEditCommentsSupported && !isPageArchived

    val showCommentOverflowOptions get() = !isPageArchived

    val showCommentReplyButtons get() = !isPageArchived

    val enableLikeButtonClicks get() = !isPageArchived

    val size get() = comments.size
}
