/*
 * Forwards each IComment call to whatever IComment is currently assigned to commentsView, so
 * callers can keep one stable object while the real view is attached or replaced later. Every
 * override uses a safe call: while commentsView is null, each method does nothing and context
 * reads as null.
 */
package com.atlassian.android.confluence.core.feature.comments

import android.content.Context
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.feature.comments.state.CommentAction
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

class CommentViewPageDelegate : IComment {

    /**
     * Assigned from outside and read through the Weak delegate on each call, so reassigning it
     * redirects all later calls without callers changing.
     */
    var commentsView by Weak<IComment>()

    override fun scrollToComment(relativePosition: Int, animate: Boolean) {
        commentsView?.scrollToComment(relativePosition, animate)
    }

    override fun scrollCommentToBottomOfScreen(commentRelativePosition: Int) {
        commentsView?.scrollCommentToBottomOfScreen(commentRelativePosition)
    }

    override fun highlightComment(commentId: Long?) {
        commentsView?.highlightComment(commentId)
    }

    override fun hideAppBar() {
        commentsView?.hideAppBar()
    }

    /**
     * With no view set, no dialog appears and this code never invokes either callback, so callers
     * must not depend on one running.
     */
    override fun showDeleteCommentDialog(comment: Comment, onDeleteAction: () -> Unit, onCancelAction: () -> Unit) {
        commentsView?.showDeleteCommentDialog(comment, onDeleteAction, onCancelAction)
    }

    override fun showResolveCommentDialog(comment: Comment, onResolveAction: () -> Unit, onCancelAction: () -> Unit) {
        commentsView?.showResolveCommentDialog(comment, onResolveAction, onCancelAction)
    }

    override fun navigateBack() {
        commentsView?.navigateBack()
    }

    override fun navigateUp() {
        commentsView?.navigateUp()
    }

    override fun navigateOnCommentAction(action: CommentAction) {
        commentsView?.navigateOnCommentAction(action)
    }

    override fun loadCommentInEditMode(comment: Comment) {
        commentsView?.loadCommentInEditMode(comment)
    }

    override fun onCommentAction() {
        commentsView?.onCommentAction()
    }

    /**
     * A computed getter, not stored state: it gives null whenever commentsView is null.
     */
    override val context: Context? get() {
        return commentsView?.context
    }
}
