/*
 * Drives the resolve-inline-comment flow, from the first tap through the confirmation dialog to
 * the server result. A click opens a confirmation dialog and starts the resolve experience.
 * Dismissing the dialog aborts that experience, while confirming it emits the resolve request. The
 * success and failure events then close the experience. Every handler returns noChange unless
 * commentsState is CommentListState.LoadComments, and only the confirm handler produces a new
 * model.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentScreen
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.ResolveCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.state.AlertDialogState
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.state.shouldDiscardCurrentAction
import com.spotify.mobius.Next

object DefaultResolveInlineCommentDelegate : ResolveInlineCommentDelegate {

    override fun handleResolveCommentEvent(
        model: PageCommentState,
        event: ResolveCommentEvent
    ): Next<PageCommentState, PageCommentEffect> {
        // Each ResolveCommentEvent subtype maps to exactly one handler; only some of the handlers
        // need the event itself.
        return when (event) {
            is ResolveCommentEvent.ResolveInlineCommentClicked -> handleResolveClicked(model, event)
            is ResolveCommentEvent.ResolveInlineCommentSuccessful -> handleResolveCommentSuccessful(model, event)
            is ResolveCommentEvent.ResolveInlineCommentFailed -> handleResolveCommentError(model, event)
            is ResolveCommentEvent.ResolveInlineCommentAlertDismissed -> handleResolveAlertDismissed(model)
            is ResolveCommentEvent.ResolveInlineCommentAlertConfirmed -> handleResolveAlertConfirmed(model, event)
        }
    }

    private fun handleResolveClicked(
        model: PageCommentState,
        event: ResolveCommentEvent.ResolveInlineCommentClicked
    ): Next<PageCommentState, PageCommentEffect> {
        // The LoadComments check also smart-casts commentsState, which gives access to the loaded
        // comments list.
        return if (model.commentsState is CommentListState.LoadComments) {

            val showResolveCommentDialog: ViewPageEffect = ViewPageEffect.ShowAlertDialog(AlertDialogState.ConfirmCommentActionAlert.ResolveComment(event.commentId))
            val resolveCommentScreenShownEvent = PageCommentAnalyticsEffect.ScreenShown(CommentScreen.ResolveCommentModal.name)

            // first throws NoSuchElementException if the clicked id is not in the loaded list, so
            // the id must come from the comments currently held in the model.
            val resolveClickedUi = PageCommentAnalyticsEffect.ResolveClickedUi(
                model.commentsState.comments.first { it.id == event.commentId }
            )
            val experienceStart = PageCommentExperienceEffect.PageCommentExperienceStart(
                experienceName = CommentsExperience.CommentResolveInlineExperience
            )

            // The model is not changed here. The dialog's outcome comes back later as an
            // AlertConfirmed or AlertDismissed event.
            Next.dispatch(
                setOf(
                    showResolveCommentDialog,
                    resolveCommentScreenShownEvent,
                    resolveClickedUi,
                    experienceStart
                )
            )
        } else Next.noChange()
    }

    private fun handleResolveAlertDismissed(
        model: PageCommentState
    ): Next<PageCommentState, PageCommentEffect> {
        return if (model.commentsState is CommentListState.LoadComments) {

            // Ends the experience that handleResolveClicked started, so a cancelled dialog is
            // recorded as an abort rather than being left open.
            val abortEffect = PageCommentExperienceEffect.PageCommentExperienceAbort(
                experienceName = CommentsExperience.CommentResolveInlineExperience,
                reason = "resolve inline comment alert dismissed"
            )
            Next.dispatch(
                setOf(
                    abortEffect
                )
            )
        } else Next.noChange()
    }

    private fun handleResolveAlertConfirmed(
        model: PageCommentState,
        event: ResolveCommentEvent.ResolveInlineCommentAlertConfirmed
    ): Next<PageCommentState, PageCommentEffect> {
        return if (model.commentsState is CommentListState.LoadComments) {
            // shouldDiscardCurrentAction decides, from the model and the comment being resolved,
            // whether the action in progress must be dropped. When it is true, the mode falls back
            // to Idle.
            val discardCurrentAction = model.shouldDiscardCurrentAction(event.commentId)
            val newCommentMode = if (discardCurrentAction) CommentMode.Idle else model.commentMode
            val newState = model.copy(commentMode = newCommentMode)
            // The original model is passed, not newState, so the discard logic still sees the mode
            // the user was in before the reset.
            val draftEvents = DefaultDeleteCommentDelegate.discardEditingIfNeeded(model, discardCurrentAction)

            // Resolving is always requested once the dialog is confirmed, and any draft-discard
            // effects are added to the same set.
            return Next.next(
                newState,
                setOf(
                    PageCommentEffect.ResolveInlineComment(event.commentId)
                ) + draftEvents
            )
        } else Next.noChange()
    }

    private fun handleResolveCommentSuccessful(
        model: PageCommentState,
        event: ResolveCommentEvent.ResolveInlineCommentSuccessful
    ): Next<PageCommentState, PageCommentEffect> {
        return if (model.commentsState is CommentListState.LoadComments) {
            // The comment id is converted to a string for the track event, and the model is not
            // changed.
            Next.dispatch(
                setOf(
                    PageCommentExperienceEffect.PageCommentExperienceSuccess(
                        experienceName = CommentsExperience.CommentResolveInlineExperience
                    ),
                    PageCommentAnalyticsEffect.TrackPageComment(
                        PageCommentsTrackEvents.CommentResolvedTrack(
                            pageId = model.pageId,
                            commentId = event.commentId.toString()
                        )
                    )
                )
            )
        } else Next.noChange()
    }

    private fun handleResolveCommentError(
        model: PageCommentState,
        event: ResolveCommentEvent.ResolveInlineCommentFailed
    ): Next<PageCommentState, PageCommentEffect> {
        // The throwable only goes into the experience-failure report; the user always sees the
        // same generic unexpected-error message, whatever the cause.
        return if (model.commentsState is CommentListState.LoadComments) {

            val experienceFailed = PageCommentExperienceEffect.PageCommentExperienceFail(
                experienceName = CommentsExperience.CommentResolveInlineExperience,
                error = ErrorFromThrowable(
                    throwable = event.throwable,
                    description = "comments-experience-resolve-inline-failed"
                )
            )
            val errorEvent = ViewPageEffect.DisplaySnackBarError(UserMessage.FromResource(R.string.error_unexpected))

            Next.dispatch(
                setOf(
                    experienceFailed,
                    errorEvent
                )
            )
        } else Next.noChange()
    }
}
