/*
 * Drives the state changes for adding an inline comment to selected page text, as Mobius update
 * logic that turns each create event into a new PageCommentState and a set of effects.
 * InitCreateInlineComment stores the selection (originalSelection, numMatches, matchIndex) in
 * CommentMode.NewInlineComment and opens the bottom sheet. PostNewInlineComment reads that
 * selection back to build the CreateInlineComment effect, so it needs Init to have run first. The
 * failure event carries the selection again, which lets the mode be rebuilt after posting has
 * reset it to Idle. Success changes no state and only emits effects.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.getCurrentActionAbortEvent
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsTrackEvents
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.DiscardExternalInteractions
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentAnalyticsEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateInlineCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next

/**
 * The delegation to DefaultNeedsUserMessageDelegate supplies getErrorMessage and getErrorDetail,
 * which the failure handler uses.
 */
object DefaultCreateInlineCommentDelegate : CreateInlineCommentDelegate,
    NeedsUserMessageDelegate by DefaultNeedsUserMessageDelegate {

    /**
     * hasOneEditor is only passed through to the analytics event built on success.
     */
    override fun handleCreateInlineCommentEvents(
        model: PageCommentState,
        event: CreateInlineCommentEvent,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> = when (event) {
        is CreateInlineCommentEvent.InitCreateInlineComment -> handleInitCreateInlineComment(model, event)
        is CreateInlineCommentEvent.PostNewInlineComment -> handlePostNewInlineComment(model, event)
        is CreateInlineCommentEvent.InlineCommentCreateSuccessful -> handlePostCommentSuccessful(model, event, hasOneEditor)
        is CreateInlineCommentEvent.InlineCommentCreateFailed -> handlePostCommentFailed(model, event)
    }

    private fun handleInitCreateInlineComment(
        model: PageCommentState,
        event: CreateInlineCommentEvent.InitCreateInlineComment
    ): Next<PageCommentState, PageCommentEffect> {
        // The selection is kept in the mode because PostNewInlineComment carries only the content
        // and takes the anchor from here.
        val newCommentMode =
            CommentMode.NewInlineComment(event.originalSelection, event.numMatches, event.matchIndex)
        // clearEditor is set when another action is in progress (model.isNotIdle), and the
        // keyboard opening is delayed when the sheet is already open. The abort effects from
        // getCurrentActionAbortEvent for swapping the old mode for the new one are added to the
        // set.
        return Next.next(
            model.copy(isBottomSheetOpen = true, commentMode = newCommentMode),
            setOf<PageCommentEffect>(
                DiscardExternalInteractions.CloseInlineComments,
                CommentEditorEffect.ActivateCommentEditor(null, clearEditor = model.isNotIdle, shouldDelayKeyboardOpen = model.isBottomSheetOpen),
                PageCommentExperienceEffect.PageCommentExperienceStart(CommentsExperience.CreateInlineCommentExperience)
            ) + getCurrentActionAbortEvent(model, newCommentMode)
        )
    }

    /**
     * If the mode is no longer NewInlineComment, the post is dropped with no change. Otherwise the
     * sheet closes and the mode goes to Idle before the server answers, so a failure must restore
     * the mode from the event.
     */
    private fun handlePostNewInlineComment(
        model: PageCommentState,
        event: CreateInlineCommentEvent.PostNewInlineComment
    ): Next<PageCommentState, PageCommentEffect> =
        (model.commentMode as? CommentMode.NewInlineComment)?.let { commentMode ->
            Next.next(
                model.copy(isBottomSheetOpen = false, commentMode = CommentMode.Idle),
                setOf<PageCommentEffect>(
                    PageCommentEffect.CreateInlineComment(
                        event.content,
                        commentMode.originalSelection,
                        commentMode.numMatches,
                        commentMode.matchIndex
                    )
                )
            )
        } ?: Next.noChange()


    /**
     * The state is left as is. The thread is shown using the server's markerRef and commentId, and
     * the track event labels the comment type "inline".
     */
    private fun handlePostCommentSuccessful(
        model: PageCommentState,
        event: CreateInlineCommentEvent.InlineCommentCreateSuccessful,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> = Next.dispatch(
        setOf(
            ViewPageEffect.ShowInlineCommentThread(markerRef = event.markerRef, commentId = event.commentId),
            PageCommentExperienceEffect.PageCommentExperienceSuccess(CommentsExperience.CreateInlineCommentExperience),
            PageCommentAnalyticsEffect.TrackPageComment(
                PageCommentsTrackEvents.CommentCreatedTrack(
                    model.pageId,
                    event.commentId,
                    "inline",
                    hasOneEditor
                )
            )
        )
    )

    /**
     * The mode is rebuilt from the event fields because the post already reset it to Idle, and the
     * sheet reopens with event.content so the typed text comes back. The experience is marked
     * failed and then started again for the next attempt.
     */
    private fun handlePostCommentFailed(
        model: PageCommentState,
        event: CreateInlineCommentEvent.InlineCommentCreateFailed
    ): Next<PageCommentState, PageCommentEffect> = Next.next(
        model.copy(
            isBottomSheetOpen = true,
            commentMode =
            CommentMode.NewInlineComment(event.originalSelection, event.numMatches, event.matchIndex)
        ),
        setOf(
            CommentEditorEffect.ShowCommentUpsertFailed(
                commentBody = event.content,
                errorCode = event.throwable.getErrorCode(),
                errorMessage = getErrorMessage(event.throwable)
            ),
            PageCommentExperienceEffect.PageCommentExperienceFail(
                CommentsExperience.CreateInlineCommentExperience,
                ErrorFromThrowable(event.throwable, getErrorDetail(event.throwable))
            ),
            PageCommentExperienceEffect.PageCommentExperienceStart(CommentsExperience.CreateInlineCommentExperience)
        )
    )
}
