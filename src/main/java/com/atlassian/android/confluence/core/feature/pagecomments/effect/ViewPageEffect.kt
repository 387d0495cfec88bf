/*
 * Defines the closed set of screen effects for the page view, each also a PageCommentViewEffect; a
 * `when` over it can be exhaustive.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.pagecomments.state.AlertDialogState

/**
 * Represents one-off events or instructions meant to configure the current view.
 */
sealed class ViewPageEffect : PageCommentViewEffect() {
    /**
     * The Boolean lets one effect type carry either value, rather than separate open and close
     * effects.
     */
    data class ShowCommentEditor(val show: Boolean) : ViewPageEffect()
    data class ShowNativeShare(val show: Boolean) : ViewPageEffect()
    data class ShowArchivedBanner(val show: Boolean) : ViewPageEffect()
    data class ShowAuthorProfile(val accountId: String) : ViewPageEffect()
    data class ShowAlertDialog(val dialogState: AlertDialogState) : ViewPageEffect()
    data class DisplaySnackBarError(val userMessage: UserMessage) : ViewPageEffect()
    /**
     * Carries two strings, the marker reference and the comment id, together for the thread to
     * show.
     */
    data class ShowInlineCommentThread(val markerRef: String, val commentId: String) : ViewPageEffect()

    /**
     * Singleton objects for effects that need no payload, so every instance of each is the same.
     */
    object HideAppbar : ViewPageEffect()
    object NavigateBack : ViewPageEffect()
    object NavigateUp : ViewPageEffect()
    object ShowInAppReview : ViewPageEffect()
    object CancelInlineCommentDraftHighlight : ViewPageEffect()
}
