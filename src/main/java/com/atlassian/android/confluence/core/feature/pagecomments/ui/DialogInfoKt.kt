/*
 * Provides the AlertDialogState-to-DialogInfo mapping under the JVM class name DialogInfoKt, so
 * Java callers reach toDialogInfo as a static method of that class. Delete and resolve
 * confirmations get fixed string ids. Discard-draft alerts take their texts from the state's
 * navigationType.
 */
@file:JvmName("DialogInfoKt")

package com.atlassian.android.confluence.core.feature.pagecomments.ui

import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.pagecomments.state.AlertDialogState
import com.atlassian.android.confluence.core.feature.pagecomments.state.NavigationType

/**
 * Dispatches on the concrete state type. Discard states pass their own navigationType on, while
 * confirm states need nothing beyond their type.
 */
internal fun AlertDialogState.toDialogInfo(): DialogInfo = when (this) {
    is AlertDialogState.ConfirmCommentActionAlert.DeleteComment -> deleteCommentDialogInfo
    is AlertDialogState.ConfirmCommentActionAlert.ResolveComment -> resolveInlineCommentDialogInfo
    is AlertDialogState.DiscardCommentDraftAlert.DiscardCommentEditDraft -> discardEditCommentDialogInfo(navigationType)
    is AlertDialogState.DiscardCommentDraftAlert.DiscardNewCommentDraft -> discardCommentDialogInfo(navigationType)
}

/**
 * Delete confirmation texts; the negative button reuses the generic no label.
 */
private val deleteCommentDialogInfo: DialogInfo
    get() = DialogInfo(
        R.string.comment_alert_delete_title_,
        R.string.comment_alert_delete_message,
        R.string.comment_alert_delete_action,
        R.string.comment_alert_action_no
    )

/**
 * The resolve confirmation uses the same no label for its negative button as delete.
 */
private val resolveInlineCommentDialogInfo: DialogInfo
    get() = DialogInfo(
        R.string.comment_alert_resolve_title_,
        R.string.comment_alert_resolve_message,
        R.string.comment_alert_resolve_action,
        R.string.comment_alert_action_no
    )

private fun discardEditCommentDialogInfo(navigationType: NavigationType): DialogInfo =
    DialogInfo(
        title = R.string.comment_alert_discard_edit_comment_title,
        message = R.string.comment_alert_discard_edit_comment_message,
        positiveLabel = R.string.comment_alert_discard_edit_comment_action,
        negativeLabel = when (navigationType) {
            // For example, a DiscardCommentEditDraft state with BACK yields
            // comment_alert_action_no as the negative label, and with UP it yields
            // comment_alert_action_stay_on_page.
            NavigationType.BACK -> R.string.comment_alert_action_no
            NavigationType.UP -> R.string.comment_alert_action_stay_on_page
        }
    )

private fun discardCommentDialogInfo(navigationType: NavigationType): DialogInfo =
    DialogInfo(
        title = R.string.comment_discard_suggestion_title,
        message = when (navigationType) {
            // BACK and UP each get their own message id, so the warning is worded by the way the
            // user is leaving.
            NavigationType.BACK -> R.string.comment_discard_from_back_press_suggestion_message
            NavigationType.UP -> R.string.comment_discard_from_up_press_suggestion_message
        },
        positiveLabel = R.string.comment_discard_suggestion_positive_button,
        negativeLabel = when (navigationType) {
            NavigationType.BACK -> R.string.comment_discard_from_back_press_suggestion_negative_button
            NavigationType.UP -> R.string.comment_alert_action_stay_on_page
        }
    )
