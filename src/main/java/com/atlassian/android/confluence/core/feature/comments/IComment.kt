/*
 * Joins the scroll, comment-view and discard-input contracts into one interface. Both dialog
 * methods are overridden only to call ICommentView's bodies through super<ICommentView>.
 * Implementers therefore get that version unless they override it themselves.
 */
package com.atlassian.android.confluence.core.feature.comments

import com.atlassian.android.confluence.core.feature.comments.ui.ICommentView
import com.atlassian.android.confluence.core.feature.comments.ui.input.CommentInputDiscardView
import com.atlassian.android.confluence.core.feature.comments.ui.scroll.CommentScrollHelper
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

interface IComment : CommentScrollHelper.CommentScrollView, ICommentView, CommentInputDiscardView {

    override fun showDeleteCommentDialog(comment: Comment, onDeleteAction: () -> Unit, onCancelAction: () -> Unit) {
        super<ICommentView>.showDeleteCommentDialog(comment, onDeleteAction, onCancelAction)
    }

    override fun showResolveCommentDialog(comment: Comment, onResolveAction: () -> Unit, onCancelAction: () -> Unit) {
        super<ICommentView>.showResolveCommentDialog(comment, onResolveAction, onCancelAction)
    }
}
