/*
 * Wraps an optional inline comment thread and two display flags, and derives what an adapter needs
 * from them. A null thread yields zero and empty lists. Visibilities are computed from the
 * replies, the flags and each comment's permission. The extension function finds a comment's
 * position by id.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import android.view.View.GONE
import android.view.View.VISIBLE
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentExternalReaction
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

data class InlineCommentThreadAdapterModel(
    val commentThread: InlineCommentState.InlineCommentThread?,
    val deleteIsEnabled: Boolean,
    val shouldShowGuestLozenge: Boolean,
) {
    /**
     * Number of comments within the thread.
     */
    val itemCount = commentThread?.comments?.size ?: 0

    val comments = commentThread?.comments ?: emptyList()

    val replies = commentThread?.replies ?: emptyList()

    val pageId = commentThread?.pageId

    val pendingReaction = commentThread?.pendingReaction

    /**
     * Recomputed on each read; this is GONE when the thread is null or has no replies.
     */
    val accessoryViewsVisibility: Int
        get() = if (commentThread?.replies.isNullOrEmpty()) GONE else VISIBLE

    /**
     * Shown only when the comment allows deletion and deletion is also enabled for the whole
     * model.
     */
    fun overflowVisibilityFor(comment: Comment): Int =
        if (comment.currentUserCanDelete && deleteIsEnabled) VISIBLE else GONE
}

/**
 * Returns -1 when no comment has a matching id.
 */
internal fun List<Comment>.indexOfCommentId(commentId: Long?) =
    firstOrNull { it.id == commentId }?.let { targetComment -> indexOf(targetComment) } ?: -1
