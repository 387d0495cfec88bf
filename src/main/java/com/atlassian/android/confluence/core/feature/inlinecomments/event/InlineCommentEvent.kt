/*
 * Defines every event an inline comment thread loop can receive as one sealed hierarchy, so a
 * `when` over `InlineCommentEvent` or over one of its nested sealed groups can be checked for
 * exhaustiveness by the compiler. Related events are grouped under nested sealed classes for
 * navigation, reactions, external requests and errors. The `toInlineCommentEvent` extension is the
 * entry point for page-level events: it turns them into thread events, and every page event shown
 * here becomes a close request.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.event

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageEvent
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.emoji.Emoji

/**
 * Events of one inline comment thread loop: user actions in the thread view, results of the effect
 * handlers, and events from outside the thread.
 */
sealed class InlineCommentEvent {
    /**
     * Carries the loaded thread state.
     */
    data class InlineCommentThreadAvailable(val data: InlineCommentState.InlineCommentThread) : InlineCommentEvent()
    object InlineCommentThreadClosed : InlineCommentEvent()
    object ViewStateRestored : InlineCommentEvent()
    object BackButtonPressed : InlineCommentEvent()
    data class AvatarIconClicked(val accountId: String) : InlineCommentEvent()

    // replies
    object ReplyButtonClicked : InlineCommentEvent()
    object CommentEditorShown : InlineCommentEvent()
    object CommentEditorHidden : InlineCommentEvent()
    /**
     * Overrides the data class `toString` with a fixed placeholder, so logging or printing this
     * event never shows the reply content the user typed.
     */
    data class SubmitReplyClicked(val content: Content) : InlineCommentEvent() {
        override fun toString() = "SubmitReplyClicked(\u2588\u2588)"
    }
    data class ReplyCommentAvailable(val comment: Comment) : InlineCommentEvent()

    // like
    data class LikeButtonClicked(val comment: Comment) : InlineCommentEvent()
    data class ToggleLikeRequestSucceeded(val comment: Comment) : InlineCommentEvent()

    // resolving
    object ResolveClicked : InlineCommentEvent()
    object UndoResolveClicked : InlineCommentEvent()
    data class Resolved(
        val resolved: Boolean,
        val user: String?,
        val time: String?
    ) : InlineCommentEvent()

    /**
     * Only the two `ShowDiscardReplyAlert` variants carry data: the reply content that would be
     * discarded by navigating away.
     */
    sealed class NavigationEvent : InlineCommentEvent() {
        object NavigateToPreviousInlineCommentClicked : NavigationEvent()
        object NavigateToNextInlineCommentClicked : NavigationEvent()
        object NavigateToPreviousInlineCommentPostDiscardReply : NavigationEvent()
        object NavigateToNextInlineCommentPostDiscardReply : NavigationEvent()
        data class ShowDiscardReplyAlertAndNavigateToPrevious(val replyContent: Content) : NavigationEvent()
        data class ShowDiscardReplyAlertAndNavigateToNext(val replyContent: Content) : NavigationEvent()
    }

    sealed class ReactionEvent : InlineCommentEvent() {
        data class ExternalEmojiPicked(val commentId: Long, val emoji: Emoji) : ReactionEvent()
        data class ExternalReactionConsumed(val commentId: Long) : ReactionEvent()
    }

    sealed class ExternalEvent : InlineCommentEvent() {
        object CloseRequested : ExternalEvent()
    }

    /**
     * Every error variant exposes the underlying `Throwable` through `error`, so a handler can log
     * or report any failure without matching on the concrete subtype.
     */
    sealed class Errors : InlineCommentEvent() {
        abstract val error: Throwable

        data class LoadError(override val error: Throwable) : Errors()
        /**
         * Keeps the reply content together with the failure, so whatever handles this error still
         * has the draft that failed to send; `errorDetails` may be null.
         */
        data class ReplyError(
            val replyContent: Content,
            override val error: Throwable,
            val errorDetails: ErrorDetails?
        ) : Errors()
        data class LikeError(
            val comment: Comment,
            override val error: Throwable,
            val errorDetails: ErrorDetails?
        ) : Errors()
        /**
         * `resolved` records which state was requested when the call failed.
         */
        data class ResolveError(
            val resolved: Boolean,
            override val error: Throwable,
            val errorDetails: ErrorDetails?
        ) : Errors()
        data class Unknown(override val error: Throwable) : Errors()
    }
}

/**
 * Converts [ViewPageEvent] to [InlineCommentEvent].
 */
fun ViewPageEvent.toInlineCommentEvent(): InlineCommentEvent {
    // The `when` has no `else` branch, so adding a new `ViewPageEvent` case is a compile error
    // until it is mapped here.
    return when (this) {
        ViewPageEvent.ReplyToFooterCommentStarted,
        ViewPageEvent.EditFooterCommentStarted,
        ViewPageEvent.CreateFooterCommentStarted,
        ViewPageEvent.PageRefreshed,
        ViewPageEvent.FullPageEditorLaunched,
        -> InlineCommentEvent.ExternalEvent.CloseRequested
    }
}
