/*
 * Declares one call for each kind of user tap on a comment or its actions.
 * DefaultCommentsEventLogger turns each call into a single UI event that carries the tapped
 * Comment.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

interface CommentUiEventLogger {

    fun logCommentItemClicked(comment: Comment)

    fun logEditCommentClicked(comment: Comment)

    fun logReplyCommentClicked(comment: Comment)

    fun logLikeCommentClicked(comment: Comment)

    fun logDeleteCommentClicked(comment: Comment)

    fun logResolveCommentClicked(comment: Comment)

    fun logUnresolveCommentClicked(comment: Comment)
}
