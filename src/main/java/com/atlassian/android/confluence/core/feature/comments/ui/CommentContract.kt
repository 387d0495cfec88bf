/*
 * Declares the operations a comment-list presenter offers its view: liking, editing, deleting and
 * resolving comments, refresh and retry, link taps, analytics logging, and a Flow of per-comment
 * UI states. CommentPresenter implements it, and CommentPresenter is the only implementation
 * shown.
 */
package com.atlassian.android.confluence.core.feature.comments.ui

import com.atlassian.android.confluence.core.feature.comments.state.CommentAction
import com.atlassian.android.confluence.core.feature.comments.state.CommentUiState
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import kotlinx.coroutines.flow.Flow

interface CommentContract {

    interface ICommentPresenter {
        fun requestLike(comment: Comment)

        fun requestCommentEditing(comment: Comment)

        fun requestRetryLoadingComments()

        fun handleCommentAction(action: CommentAction)

        fun onRefresh()

        fun isCommentInEditMode(commentId: Long): Boolean

        fun initCommentEditMode(comment: Comment)

        fun onLinkTapped(href: String)

        fun onLikeRequested(comment: Comment)

        fun onDeleteCommentClicked(comment: Comment)

        fun onResolveCommentClicked(comment: Comment)

        fun logCommentClicked(comment: Comment)

        fun logPageCommentRenderedEvent(commentCount: Int)

        fun logCommentMenuClickEvent(comment: Comment, editRestrictions: String, hasEditOption: Boolean)

        fun deleteComment(comment: Comment)

        /**
         * Stream of per-comment UI states such as edit, updated, discard and idle, which the list
         * observes to show a comment being edited.
         */
        fun getIncomingCommentStateFlow(): Flow<CommentUiState>
    }
}
