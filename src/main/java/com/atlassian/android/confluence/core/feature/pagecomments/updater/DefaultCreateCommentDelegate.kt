/*
 * Drives the create-comment flow: opening the editor in New mode, submitting the text, and
 * settling the outcome. handleCreateCommentEvents routes each CreateCommentEvent. The init
 * handlers set commentMode to New and start the CreateCommentExperience, and PostNewComment emits
 * SubmitComment together with an apdex start. PostCommentSuccessful moves the mode to Idle and
 * records success and tracking. PostCommentFailed leaves the model untouched and emits failure
 * effects that hand the draft back to the editor. The discard screen value is also read by
 * DefaultCommentEditorDelegate when it shows the discard dialog.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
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
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.ApdexAction
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange

/**
 * Kotlin class delegation forwards every NeedsUserMessageDelegate member to
 * DefaultNeedsUserMessageDelegate.
 */
object DefaultCreateCommentDelegate : CreateCommentDelegate, NeedsUserMessageDelegate by DefaultNeedsUserMessageDelegate {

    /**
     * Emitted by DefaultCommentEditorDelegate when back is pressed with text in New mode,
     * alongside the discard dialog.
     */
    internal val discardCreateCommentScreenEvent: PageCommentAnalyticsEffect.ScreenShown =
        PageCommentAnalyticsEffect.ScreenShown(screen = "discardCreateCommentModal")

    /**
     * A prebuilt abort for the create experience with a fixed reason string; internal visibility
     * lets other code in the module emit the same value.
     */
    internal val createCommentExperienceDiscardEvent: PageCommentExperienceEffect.PageCommentExperienceAbort =
        PageCommentExperienceEffect.PageCommentExperienceAbort(
            experienceName = CommentsExperience.CreateCommentExperience,
            reason = "create discarded by user upon navigation"
        )

    /**
     * hasOneEditor only flows into analytics payloads (CreateCommentUiEvent and
     * CommentCreatedTrack) and never affects state; PostCommentFailed is handled without reading
     * the model.
     */
    override fun handleCreateCommentEvents(
        model: PageCommentState,
        event: CreateCommentEvent,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> = when (event) {
        is CreateCommentEvent.InitCreateCommentFromEditor -> handleInitCreateComment(model, hasOneEditor)
        is CreateCommentEvent.InitCreateCommentFromPageCommentBubble -> handleInitCreateCommentFromViewPage(model, hasOneEditor)
        is CreateCommentEvent.PostCommentSuccessful -> handlePostCommentsSuccessful(model, event, hasOneEditor)
        is CreateCommentEvent.PostCommentFailed -> handlePostCommentsError(event)
        is CreateCommentEvent.PostNewComment -> handlePostComments(model, event)
    }

    /**
     * A bubble tap opens the editor only on a live page with no action running. Otherwise it still
     * logs the click and closes inline comments, but leaves the state unchanged.
     */
    private fun handleInitCreateCommentFromViewPage(
        model: PageCommentState,
        hasOneEditor: Boolean
    ): Next<PageCommentState, PageCommentEffect> = when {
        // Example: with a Reply in progress, a bubble tap keeps commentMode as Reply and only
        // emits the click analytics and CloseInlineComments.
        model.isPageArchived || !model.isIdle -> dispatch(
            setOf(
                PageCommentAnalyticsEffect.ClickUiEffect(PageCommentsUiEvents.CreateCommentUiEvent(hasOneEditor)),
                DiscardExternalInteractions.CloseInlineComments
            )
        )
        else -> handleInitCreateComment(model, hasOneEditor)
    }

    /**
     * Reached directly from the editor event in any mode, so it can replace a running Edit or
     * Reply. In that case clearEditor is true, and getCurrentActionAbortEvent receives the old
     * model with New as the target. The keyboard is delayed while the bottom sheet is open, and no
     * comment body is passed.
     */
    private fun handleInitCreateComment(model: PageCommentState, hasOneEditor: Boolean): Next<PageCommentState, PageCommentEffect> = next(
        model.copy(
            isEditorFocused = true,
            commentMode = CommentMode.New
        ),
        setOf(
            CommentEditorEffect.ActivateCommentEditor(
                commentBody = null,
                clearEditor = model.isNotIdle,
                shouldDelayKeyboardOpen = model.isBottomSheetOpen
            ),
            PageCommentAnalyticsEffect.ClickUiEffect(PageCommentsUiEvents.CreateCommentUiEvent(hasOneEditor)),
            PageCommentExperienceEffect.PageCommentExperienceStart(CommentsExperience.CreateCommentExperience),
            DiscardExternalInteractions.CloseInlineComments
        ) + getCurrentActionAbortEvent(model, CommentMode.New) + cancelInlineCommentDraftHighlight(model)
    )

    /**
     * The content is forwarded unchanged in SubmitComment. The CREATE_COMMENT apdex start here
     * pairs with ApdexFailed in handlePostCommentsError.
     */
    private fun handlePostComments(
        model: PageCommentState,
        event: CreateCommentEvent.PostNewComment
    ): Next<PageCommentState, PageCommentEffect> = when {
        // A post is submitted only while in New mode. A PostNewComment arriving in any other mode
        // is dropped with no state change. The mode remains New until the success event moves it
        // to Idle. The model is kept, so the apdex task that the caller set on it is finished once
        // the posted comment shows.
        model.commentMode is CommentMode.New -> next(
            model,
            setOf(
                PageCommentEffect.SubmitComment(
                    content = event.content
                ),
                PageCommentEffect.ApdexEffect(ApdexAction.ApdexStarted(ConfluenceSessionApdexTracker.Task.CREATE_COMMENT))
            )
        )
        else -> noChange()
    }

    /**
     * On success, scrollToComment is set to the new comment id so the page can bring it into view,
     * the editor is unfocused and the mode returns to Idle. The effects record experience success,
     * track the creation with the page id, comment id and hasOneEditor, and request an in-app
     * review.
     */
    private fun handlePostCommentsSuccessful(model: PageCommentState, event: CreateCommentEvent.PostCommentSuccessful, hasOneEditor: Boolean): Next<PageCommentState, PageCommentEffect> {
        return next(
            model.copy(
                scrollToComment = event.commentId,
                isEditorFocused = false,
                commentMode = CommentMode.Idle
            ),
            setOf(
                PageCommentExperienceEffect.PageCommentExperienceSuccess(
                    experienceName = CommentsExperience.CreateCommentExperience
                ),
                PageCommentAnalyticsEffect.TrackPageComment(
                    event = PageCommentsTrackEvents.CommentCreatedTrack(
                        pageId = model.pageId,
                        commentId = event.commentId,
                        hasOneEditor = hasOneEditor
                    )
                ),
                ViewPageEffect.ShowInAppReview
            )
        )
    }

    /**
     * Uses dispatch, so commentMode stays New and a retry goes through handlePostComments again.
     * The failed text (event.content) returns to the editor with an error code taken from the
     * throwable and a fixed failure message, and ApdexFailed closes the CREATE_COMMENT task with
     * the same throwable.
     */
    private fun handlePostCommentsError(event: CreateCommentEvent.PostCommentFailed): Next<PageCommentState, PageCommentEffect> = dispatch(
        setOf(
            createCommentFailedEvent(event.throwable),
            PageCommentEffect.ApdexEffect(ApdexAction.ApdexFailed(ConfluenceSessionApdexTracker.Task.CREATE_COMMENT, event.throwable)),
            CommentEditorEffect.ShowCommentUpsertFailed(
                commentBody = event.content,
                errorCode = event.throwable.getErrorCode(),
                errorMessage = UserMessage.FromResource(R.string.comment_post_failed)
            )
        )
    )

    /**
     * Wraps the throwable with a fixed error key under the create experience;
     * handlePostCommentsError uses it, and internal visibility lets other module code reuse it.
     */
    internal fun createCommentFailedEvent(throwable: Throwable): PageCommentExperienceEffect.PageCommentExperienceFail =
        PageCommentExperienceEffect.PageCommentExperienceFail(
            CommentsExperience.CreateCommentExperience,
            ErrorFromThrowable(throwable, "comments-experience-create-failed")
        )
}
