/*
 * Drives comment deletion as Mobius update logic: the confirmation dialog, the confirmed delete,
 * the server result, and the follow-up step that turns a child comment into a parent. Every event
 * handler acts only while commentsState is CommentListState.LoadComments and otherwise returns
 * noChange. The delete experience starts when the delete button is clicked. It then ends through
 * one of three paths: an abort when the dialog is dismissed, a fail when the delete errors, or a
 * success. On the success path, a delete that asks for child conversion defers its success until
 * ChildConvertedToParentComment arrives. Deleting the comment currently being edited also resets
 * the editor and the mode.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentScreen
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.getCurrentActionAbortEvent
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.DeleteCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.state.AlertDialogState
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.state.shouldDiscardCurrentAction
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch

object DefaultDeleteCommentDelegate : DeleteCommentDelegate {

    override fun handleDeleteCommentEvent(
        model: PageCommentState,
        event: DeleteCommentEvent
    ): Next<PageCommentState, PageCommentEffect> = when (event) {
        is DeleteCommentEvent.DeleteCommentClicked -> handleDeleteCommentClicked(model, event)
        is DeleteCommentEvent.DeleteCommentSuccessful -> handleDeleteCommentSuccessful(model, event)
        is DeleteCommentEvent.DeleteCommentFailed -> handleDeleteCommentError(model, event)
        is DeleteCommentEvent.DeleteCommentAlertDismissed -> handleDeleteCommentAlertDismissed(model)
        is DeleteCommentEvent.DeleteCommentAlertConfirmed -> handleDeleteCommentAlertConfirmed(model, event)
        is DeleteCommentEvent.ChildConvertedToParentComment -> handleChildConvertedToParentComment(model, event)
    }

    private fun handleDeleteCommentClicked(
        model: PageCommentState,
        event: DeleteCommentEvent.DeleteCommentClicked
    ): Next<PageCommentState, PageCommentEffect> {
        val commentState = model.commentsState
        return if (commentState is CommentListState.LoadComments) {
            // first requires the clicked id to be in the loaded list and throws otherwise. The
            // confirm handler uses find instead.
            val comment = commentState.comments.first { it.id == event.commentId }
            // The state stays unchanged; the dialog holds the id that DeleteCommentAlertConfirmed
            // later reports back.
            dispatch(
                setOf(
                    ViewPageEffect.ShowAlertDialog(
                        AlertDialogState.ConfirmCommentActionAlert.DeleteComment(event.commentId)
                    ),
                    PageCommentAnalyticsEffect.ScreenShown(screen = CommentScreen.DeleteCommentModal.name),
                    PageCommentAnalyticsEffect.DeleteClickedUi(comment = comment),
                    PageCommentExperienceEffect.PageCommentExperienceStart(CommentsExperience.CommentDeleteExperience)
                )
            )
        } else {
            Next.noChange()
        }
    }

    private fun handleDeleteCommentAlertDismissed(
        model: PageCommentState
    ): Next<PageCommentState, PageCommentEffect> =
        if (model.commentsState is CommentListState.LoadComments) {
            // Closing the dialog ends the experience started on click, so it is not left open.
            dispatch(
                setOf(
                    PageCommentExperienceEffect.PageCommentExperienceAbort(
                        CommentsExperience.CommentDeleteExperience,
                        reason = "delete comment alert dismissed"
                    )
                )
            )
        } else {
            Next.noChange()
        }

    private fun handleDeleteCommentAlertConfirmed(
        model: PageCommentState,
        event: DeleteCommentEvent.DeleteCommentAlertConfirmed
    ): Next<PageCommentState, PageCommentEffect> {
        val commentState = model.commentsState
        return if (commentState is CommentListState.LoadComments) {
            // Find the comment to determine if it's a parent with children
            val commentToDelete = commentState.comments.find { it.id == event.commentId }
            // For example, a top-level comment with replies gives true, a reply gives false, and
            // an id that is not found also gives false.
            val isParentWithChildren = commentToDelete?.let {
                !it.isReply && it.hasChildren
            } ?: false

            // When shouldDiscardCurrentAction is true for this id, the mode drops to Idle and
            // discardEditingIfNeeded adds the editor reset. Without this, the editor would keep
            // working on a comment that no longer exists.
            val isEditedCommentDeleted = model.shouldDiscardCurrentAction(event.commentId)
            Next.next(
                model.copy(
                    commentMode = if (isEditedCommentDeleted) CommentMode.Idle else model.commentMode
                ),
                setOf<PageCommentEffect>(
                    PageCommentEffect.DeleteComment(
                        event.commentId, isParentWithChildren
                    )
                ) + discardEditingIfNeeded(model, isEditedCommentDeleted)
            )
        } else {
            Next.noChange()
        }
    }

    private fun handleDeleteCommentSuccessful(
        model: PageCommentState,
        event: DeleteCommentEvent.DeleteCommentSuccessful
    ): Next<PageCommentState, PageCommentEffect> =
        if (model.commentsState is CommentListState.LoadComments) {
            // Deletes that ask for conversion take two steps: the conversion effect is sent now,
            // and the experience success and tracking wait for ChildConvertedToParentComment.
            if (event.convertChildToParentComment) {
                dispatch(
                    setOf(
                        PageCommentEffect.ConvertChildToParentComment(event.commentId)
                    )
                )
            } else {
                // A plain delete completes the experience and records the deletion at once.
                dispatch(
                    setOf(
                        PageCommentExperienceEffect.PageCommentExperienceSuccess(CommentsExperience.CommentDeleteExperience),
                        PageCommentAnalyticsEffect.TrackPageComment(
                            PageCommentsTrackEvents.CommentDeletedTrack(model.pageId, event.commentId.toString())
                        )
                    )
                )
            }
        } else {
            Next.noChange()
        }

    private fun handleChildConvertedToParentComment(
        model: PageCommentState,
        event: DeleteCommentEvent.ChildConvertedToParentComment
    ): Next<PageCommentState, PageCommentEffect> =
        if (model.commentsState is CommentListState.LoadComments) {
            // This closes the two-step path with the same success and tracking effects a plain
            // delete emits right away.
            dispatch(
                setOf(
                    PageCommentExperienceEffect.PageCommentExperienceSuccess(CommentsExperience.CommentDeleteExperience),
                    PageCommentAnalyticsEffect.TrackPageComment(
                        PageCommentsTrackEvents.CommentDeletedTrack(model.pageId, event.commentId.toString())
                    )
                )
            )
        } else {
            Next.noChange()
        }

    private fun handleDeleteCommentError(
        model: PageCommentState,
        event: DeleteCommentEvent.DeleteCommentFailed
    ): Next<PageCommentState, PageCommentEffect> =
        if (model.commentsState is CommentListState.LoadComments) {
            // The state stays the same; the experience fails with a fixed detail string, and the
            // user sees only the generic unexpected-error message.
            dispatch(
                setOf(
                    PageCommentExperienceEffect.PageCommentExperienceFail(
                        experienceName = CommentsExperience.CommentDeleteExperience,
                        error = ErrorFromThrowable(event.throwable, "comments-experience-delete-failed")
                    ),
                    ViewPageEffect.DisplaySnackBarError(UserMessage.FromResource(R.string.error_unexpected))
                )
            )
        } else {
            Next.noChange()
        }

    /**
     * Also used by the confirm handler. When the edited comment is deleted, it returns the editor
     * reset plus the abort effects for moving from the current mode to Idle. Otherwise it returns
     * an empty set, so the union with it changes nothing.
     */
    fun discardEditingIfNeeded(model: PageCommentState, shouldDiscard: Boolean): Set<PageCommentEffect> =
        if (shouldDiscard) {
            setOf<PageCommentEffect>(CommentEditorEffect.ResetCommentEditor) +
                getCurrentActionAbortEvent(model, CommentMode.Idle)
        } else {
            emptySet()
        }
}
