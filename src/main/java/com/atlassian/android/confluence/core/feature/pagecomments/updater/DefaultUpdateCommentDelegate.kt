/*
 * Turns comment-edit events into Mobius updates. handleEditCommentEvents sends each
 * EditCommentEvent to one private handler, which returns a new PageCommentState with effects,
 * effects alone, or no change. The usual order is InitUpdateComment, which enters Edit mode,
 * focuses the editor, scrolls and highlights. PostUpdate then dispatches the network update and
 * starts apdex timing. Finally UpdateCommentSuccessful returns to Idle, or UpdateCommentFailed
 * reports the error. PostUpdate reads the comment from CommentMode.Edit, so it does nothing unless
 * InitUpdateComment has set that mode first. Snackbar helpers come from
 * DefaultNeedsUserMessageDelegate by class delegation.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsUiEvents
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.getCurrentActionAbortEvent
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentsScrollEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.DiscardExternalInteractions
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.EditCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.ApdexAction
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentHighlight
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentHighlightState
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.pagecomments.state.commentIndex
import com.spotify.mobius.Next

/**
 * Keeps no state of its own: every handler reads only the model and event passed in, so one
 * instance can serve every call.
 */
object DefaultUpdateCommentDelegate : UpdateCommentDelegate, NeedsUserMessageDelegate by DefaultNeedsUserMessageDelegate {

    /**
     * The when is used as an expression with no else branch, so it must cover every
     * EditCommentEvent subtype; adding a subtype will not compile until it gets a branch here.
     * hasOneEditor only feeds the analytics events built by the init and success handlers.
     */
    override fun handleEditCommentEvents(
        model: PageCommentState,
        event: EditCommentEvent,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> =
        when (event) {
            is EditCommentEvent.InitUpdateComment -> handleInitUpdateComment(model, event, hasOneEditor)
            is EditCommentEvent.UpdateCommentFailed -> handleUpdateError(event)
            is EditCommentEvent.PostUpdate -> handlePostUpdate(model, event)
            is EditCommentEvent.UpdateCommentSuccessful -> handleUpdateSuccessful(model, event, hasOneEditor)
        }

    /**
     * The extra effects come from the old model. getCurrentActionAbortEvent compares it with the
     * new Edit mode to abort any action already in progress. cancelInlineCommentDraftHighlight
     * adds a cancel only when the old mode was NewInlineComment. Both must see the mode before the
     * switch.
     */
    private fun handleInitUpdateComment(
        model: PageCommentState,
        event: EditCommentEvent.InitUpdateComment,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> {
        // Only open the editor on a non-archived page with loaded comments
        return if (!model.isPageArchived && model.commentsState is CommentListState.LoadComments) {
            // Kept in a val because the same Edit mode is stored in the new model and also passed
            // to getCurrentActionAbortEvent.
            val commentMode = CommentMode.Edit(event.comment)
            // The scroll index, isNotIdle and isBottomSheetOpen are all read from the previous
            // model. The new model only records the comment id as a string in scrollToComment.
            Next.next(
                model.copy(
                    commentMode = commentMode,
                    scrollToComment = event.comment.id.toString(),
                    commentHighlightState = CommentHighlightState(
                        event.comment.id,
                        CommentHighlight.ACTIVE
                    ),
                    isEditorFocused = true
                ),
                setOf(
                    CommentEditorEffect.ActivateCommentEditor(
                        event.comment.adfBody,
                        model.isNotIdle,
                        model.isBottomSheetOpen
                    ),
                    CommentsScrollEffect.ScrollToComment(
                        model.commentIndex(event.comment.id),
                        animate = true
                    ),
                    PageCommentAnalyticsEffect.ClickUiEffect(
                        PageCommentsUiEvents.EditClickedUiEvent(
                            event.comment,
                            hasOneEditor
                        )
                    ),
                    PageCommentExperienceEffect.PageCommentExperienceStart(CommentsExperience.EditCommentExperience),
                    // Discard external interactions (close inline comment card)
                    DiscardExternalInteractions.CloseInlineComments
                )
                    .plus(getCurrentActionAbortEvent(model, commentMode))
                    .plus(cancelInlineCommentDraftHighlight(model))
            )
        } else Next.noChange()
    }

    /**
     * Leaves the model unchanged and only dispatches effects. The editor and Edit mode stay until
     * a success or failure event arrives.
     */
    private fun handlePostUpdate(
        model: PageCommentState,
        event: EditCommentEvent.PostUpdate
    ): Next<PageCommentState, PageCommentEffect> {
        // The is-check smart-casts commentMode so the next lines can read its comment. If the mode
        // is no longer Edit, or comments are not loaded, the posted content is dropped with no
        // effects.
        return if (model.commentMode is CommentMode.Edit && model.commentsState is CommentListState.LoadComments) {
            Next.dispatch(
                setOf(
                    PageCommentEffect.UpdateComment(
                        event.content,
                        model.commentMode.comment
                    ),
                    PageCommentEffect.ApdexEffect(
                        ApdexAction.ApdexStarted(ConfluenceSessionApdexTracker.Task.EDIT_COMMENT)
                    )
                )
            )
        } else Next.noChange()
    }

    /**
     * Does not touch the model, so Edit mode and the focused editor survive a failure. The content
     * is handed back in ShowCommentUpsertFailed along with the error code and the edit-failed
     * message. The same throwable feeds both the experience failure and the apdex failure.
     */
    private fun handleUpdateError(
        event: EditCommentEvent.UpdateCommentFailed
    ): Next<PageCommentState, PageCommentEffect> = Next.dispatch(
        setOf(
            editCommentFailedEvent(event.throwable),
            PageCommentEffect.ApdexEffect(
                ApdexAction.ApdexFailed(
                    ConfluenceSessionApdexTracker.Task.EDIT_COMMENT,
                    event.throwable
                )
            ),
            CommentEditorEffect.ShowCommentUpsertFailed(event.content, event.throwable.getErrorCode(), UserMessage.FromResource(R.string.comment_edit_failed))
        )
    )

    /**
     * Applies only while comments are loaded; otherwise it returns no change, and no success or
     * tracking effects are sent.
     */
    private fun handleUpdateSuccessful(
        model: PageCommentState,
        event: EditCommentEvent.UpdateCommentSuccessful,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> {
        // Resets mode to Idle, unfocuses the editor and clears the highlight. scrollToComment is
        // not reset here.
        return if (model.commentsState is CommentListState.LoadComments) {
            Next.next(
                model.copy(
                    commentMode = CommentMode.Idle,
                    isEditorFocused = false,
                    commentHighlightState = null
                ),
                setOf(
                    CommentEditorEffect.ShowCommentUpdateSuccessful(event.comment.id),
                    PageCommentExperienceEffect.PageCommentExperienceSuccess(CommentsExperience.EditCommentExperience),
                    PageCommentAnalyticsEffect.TrackPageComment(
                        PageCommentsTrackEvents.CommentEditedTrack(
                            model.pageId,
                            event.comment,
                            hasOneEditor
                        )
                    )
                )
            )
        } else Next.noChange()
    }

    /**
     * Internal so other updaters can report the same edit failure. The throwable is wrapped with a
     * fixed error key for the edit experience.
     */
    internal fun editCommentFailedEvent(throwable: Throwable) =
        PageCommentExperienceEffect.PageCommentExperienceFail(
            CommentsExperience.EditCommentExperience,
            ErrorFromThrowable(throwable, "comments-experience-edit-failed")
        )

    /**
     * Analytics effect recording that the discard-edit modal was shown.
     */
    internal val discardEditScreenEvent = PageCommentAnalyticsEffect.ScreenShown("discardEditCommentModal")
    /**
     * Aborts the edit experience with a fixed reason when the user discards an edit by navigating
     * away.
     */
    internal val editCommentDiscardEvent = PageCommentExperienceEffect.PageCommentExperienceAbort(
        CommentsExperience.EditCommentExperience,
        reason = "edit discarded by user upon navigation"
    )
}
