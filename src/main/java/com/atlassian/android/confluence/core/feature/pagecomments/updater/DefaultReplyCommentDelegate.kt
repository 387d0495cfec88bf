/*
 * Handles the reply-to-comment flow inside a Mobius update loop by turning each ReplyCommentEvent
 * into a new PageCommentState, a set of effects, or both. InitReplyComment puts the model into
 * CommentMode.Reply and focuses the editor. PostReply only submits while that mode is set, so it
 * depends on InitReplyComment having run first. ReplyCommentSuccessful returns the model to Idle
 * and scrolls to the new comment, while ReplyCommentFailed leaves the model untouched and only
 * reports the failure. The object keeps no mutable state of its own, and both snackbar methods
 * forward to DefaultNeedsUserMessageDelegate.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.getCurrentActionAbortEvent
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsUiEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.DiscardExternalInteractions
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReplyCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.ApdexAction
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

object DefaultReplyCommentDelegate : ReplyCommentDelegate, NeedsUserMessageDelegate {

    /**
     * A prebuilt abort effect for the reply experience, with a fixed reason string. Being a
     * property of an object, it is created once and the same instance is shared by every caller.
     */
    internal val replyExperienceDiscardEvent = PageCommentExperienceEffect.PageCommentExperienceAbort(
        experienceName = CommentsExperience.ReplyCommentExperience,
        reason = "reply discarded by user upon navigation"
    )

    /**
     * An analytics effect recording that the discard-reply modal was shown, identified by a fixed
     * screen name.
     */
    internal val discardReplyScreenEvent = PageCommentAnalyticsEffect.ScreenShown(
        screen = "discardReplyCommentModal"
    )

    /**
     * Routes each event subtype to its handler; the when expression must cover every subtype.
     * hasOneEditor is only forwarded to the handlers that put it into analytics payloads.
     */
    override fun handleReplyCommentEvents(
        model: PageCommentState,
        event: ReplyCommentEvent,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> {

        return when (event) {
            is ReplyCommentEvent.InitReplyComment -> handleInitReplyComment(model, event, hasOneEditor)
            is ReplyCommentEvent.PostReply -> handlePostReply(model, event)
            is ReplyCommentEvent.ReplyCommentSuccessful -> handleReplySuccessful(
                model,
                event,
                hasOneEditor
            )
            is ReplyCommentEvent.ReplyCommentFailed -> handleReplyError(event)
        }
    }

    private fun handleInitReplyComment(
        model: PageCommentState,
        event: ReplyCommentEvent.InitReplyComment,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> {
        // On an archived page, or when the user is already replying to this same comment, the
        // state stays as it is and only the keyboard is raised. For example, tapping reply again
        // on comment id 5 while replying to 5 does not restart the reply experience or fire its
        // analytics a second time.
        return if (model.isPageArchived || isSameComment(model.commentMode, event.comment)) {
            Next.dispatch(
                setOf(CommentEditorEffect.ShowKeyboard)
            )
        } else {
            // Replying closes the bottom sheet and focuses the editor on the chosen parent
            // comment.
            val newPageCommentMode = CommentMode.Reply(event.comment)
            val newState = model.copy(
                isEditorFocused = true,
                commentMode = newPageCommentMode,
                isBottomSheetOpen = false
            )

            // ActivateCommentEditor is built from the old model's isNotIdle and isBottomSheetOpen
            // values, not from newState, so the editor effect sees the situation before the
            // switch. The extra sets add an abort for whatever action the mode change interrupts,
            // plus whatever cancelInlineCommentDraftHighlight returns for the old model. Because
            // the sets are joined with +, any duplicate effects collapse into one.
            val effectsABTest = setOf(
                CommentEditorEffect.ActivateCommentEditor(
                    null,
                    model.isNotIdle,
                    model.isBottomSheetOpen
                ),
                PageCommentAnalyticsEffect.ClickUiEffect(
                    PageCommentsUiEvents.ReplyClickedUiEvent(
                        event.comment,
                        hasOneEditor
                    )
                ),
                PageCommentExperienceEffect.PageCommentExperienceStart(
                    CommentsExperience.ReplyCommentExperience
                ),
                DiscardExternalInteractions.CloseInlineComments
            ) + getCurrentActionAbortEvent(
                model, newPageCommentMode
            ) + cancelInlineCommentDraftHighlight(model)

            Next.next(
                newState,
                effectsABTest
            )
        }
    }

    private fun handlePostReply(
        model: PageCommentState,
        event: ReplyCommentEvent.PostReply
    ): Next<PageCommentState, PageCommentEffect> {

        // The smart cast on model.commentMode lets the parent comment be read directly. Clearing
        // scrollToComment stops an earlier scroll target from being applied again while the reply
        // is sent. The Apdex timer started here is closed by the failure path below.
        return if (model.commentMode is CommentMode.Reply) {
            Next.next(
                model.copy(scrollToComment = null),
                setOf(
                    PageCommentEffect.SubmitReply(
                        content = event.content,
                        parentComment = model.commentMode.parentComment
                    ),
                    PageCommentEffect.ApdexEffect(ApdexAction.ApdexStarted(ConfluenceSessionApdexTracker.Task.CREATE_COMMENT))
                )
            )
        } else {
            // A PostReply that arrives outside reply mode is ignored entirely, with no submission
            // and no Apdex start.
            Next.noChange()
        }
    }

    private fun handleReplySuccessful(
        model: PageCommentState,
        event: ReplyCommentEvent.ReplyCommentSuccessful,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> {

        // The parent comment is taken from the success event rather than from the model, because
        // the model's mode may already have changed by the time the result arrives.
        val replySuccessfulEvent = PageCommentsTrackEvents.CommentReplyCreatedTrack(
            pageId = model.pageId,
            parentComment = event.parentComment,
            commentId = event.commentId,
            hasOneEditor = hasOneEditor
        )

        // After success the mode returns to Idle, the editor loses focus, and scrollToComment
        // points at the new comment's id so the list can bring it into view.
        return Next.next(
            model.copy(
                scrollToComment = event.commentId,
                isEditorFocused = false,
                commentMode = CommentMode.Idle
            ),
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceSuccess(
                    CommentsExperience.ReplyCommentExperience
                ),
                PageCommentAnalyticsEffect.TrackPageComment(replySuccessfulEvent),
                ViewPageEffect.ShowInAppReview
            )
        )
    }

    /**
     * The model is left unchanged, so commentMode stays Reply with the same parent and a later
     * PostReply targets it again. The typed content is passed back to the editor together with the
     * throwable's error code and the post-failed message.
     */
    private fun handleReplyError(
        event: ReplyCommentEvent.ReplyCommentFailed
    ): Next<PageCommentState, PageCommentEffect> {
        return Next.dispatch(
            setOf(
                replyCommentFailedEvent(event.throwable),
                PageCommentEffect.ApdexEffect(ApdexAction.ApdexFailed(ConfluenceSessionApdexTracker.Task.CREATE_COMMENT, event.throwable)),
                CommentEditorEffect.ShowCommentUpsertFailed(event.content, event.throwable.getErrorCode(), UserMessage.FromResource(R.string.comment_post_failed))
            )
        )
    }

    /**
     * Wraps the throwable with a fixed description so the reply experience is marked as failed; it
     * is internal so it can be reached outside this object within the module.
     */
    internal fun replyCommentFailedEvent(throwable: Throwable): PageCommentExperienceEffect.PageCommentExperienceFail {
        return PageCommentExperienceEffect.PageCommentExperienceFail(
            experienceName = CommentsExperience.ReplyCommentExperience,
            error = ErrorFromThrowable(
                throwable = throwable,
                description = "comments-experience-reply-failed"
            )
        )
    }

    /**
     * Only ids are compared, so two PageComment instances with the same id count as the same
     * comment even if their other fields differ.
     */
    private fun isSameComment(
        commentMode: CommentMode,
        comment: PageComment
    ): Boolean {
        return commentMode is CommentMode.Reply && commentMode.parentComment.id == comment.id
    }

    /**
     * Forwards to the shared implementation so that every delegate builds user-message effects the
     * same way.
     */
    override fun displayCustomSnackbarIfNeeded(
        errorDetails: ErrorDetails,
        userMessage: UserMessage.FromResource
    ): Set<PageCommentEffect> {
        return DefaultNeedsUserMessageDelegate.displayCustomSnackbarIfNeeded(errorDetails, userMessage)
    }

    override fun displaySnackbarIfNeeded(
        errorDetails: ErrorDetails
    ): Set<PageCommentEffect> {
        return DefaultNeedsUserMessageDelegate.displaySnackbarIfNeeded(errorDetails)
    }
}
