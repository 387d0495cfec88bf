/*
 * Defines the one-shot UI commands for the inline comment screen. Because this is a sealed subtype
 * of InlineCommentEffect, the same effect stream can carry these alongside the non-view effects.
 * The objects carry no data. The data classes carry what the view needs: a message, an account id,
 * a comment id, reply content or a resolve flag.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effect

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.mobilekit.module.editor.content.Content

sealed class InlineCommentViewEffect : InlineCommentEffect() {
    data class ShowSnackBar(
        val message: UserMessage
    ) : InlineCommentViewEffect()

    data class ShowProfileCard(val accountId: String) : InlineCommentViewEffect()

    object ShowAndFocusOnMiniEditor : InlineCommentViewEffect()

    object ShowAndFocusOnMiniEditorAndShowKeyboard : InlineCommentViewEffect()

    data class ScrollToCommentId(val commentId: Long?) : InlineCommentViewEffect()

    data class SetupViewsToRetryReply(val replyContent: Content) : InlineCommentViewEffect() {
        /**
         * Replaces the reply content with a fixed mask so that logging or printing this effect
         * never shows the text the user wrote.
         */
        override fun toString() = "SetupViewsToRetryReply(\u2588\u2588)"
    }

    object CloseInlineCommentThread : InlineCommentViewEffect()

    object HideReplyButton : InlineCommentViewEffect()

    object DismissOnBackPress : InlineCommentViewEffect()

    object DismissCommentEditor : InlineCommentViewEffect()

    object ShowDiscardReplyAlertAndNavigateToPrevious : InlineCommentViewEffect()

    object ShowDiscardReplyAlertAndNavigateToNext : InlineCommentViewEffect()

    object ExpandBottomSheet : InlineCommentViewEffect()

    object DisplayCommentSubmissionError : InlineCommentViewEffect()

    data class DisplayResolveError(val resolved: Boolean) : InlineCommentViewEffect()
}
