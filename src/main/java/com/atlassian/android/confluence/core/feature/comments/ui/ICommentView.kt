/*
 * Lists what the comment list screen provides to the presenter: an optional Context, a hook run
 * before a delete or resolve, opening a comment for editing, and two confirmation dialogs. Both
 * dialogs have default implementations built with DialogUtils. The positive button runs the action
 * and the negative button runs the cancel callback.
 */
package com.atlassian.android.confluence.core.feature.comments.ui

import android.content.Context
import android.content.DialogInterface
import com.atlassian.android.confluence.core.common.util.DialogUtils
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

interface ICommentView {

    /**
     * May be null. When it is, both default dialogs show nothing and neither callback is ever
     * called.
     */
    val context: Context?

    fun onCommentAction()

    fun loadCommentInEditMode(comment: Comment)

    /**
     * Shows a delete confirmation using the delete strings. This default implementation does not
     * use the comment argument.
     */
    fun showDeleteCommentDialog(
        comment: Comment,
        onDeleteAction: () -> Unit,
        onCancelAction: () -> Unit,
    ) {
        context?.let {
            DialogUtils.showAlertDialog(
                context = it,
                titleResId = R.string.comment_alert_delete_title,
                messageResId = R.string.comment_alert_delete_message,
                positiveButtonResId = R.string.comment_alert_delete_action,
                positiveButtonClickListener = DialogInterface.OnClickListener { _, _ ->
                    onDeleteAction()
                },
                negativeButtonResId = R.string.comment_alert_action_no,
                negativeButtonClickListener = DialogInterface.OnClickListener { _, _ ->
                    onCancelAction()
                },
            )
        }
    }

    /**
     * Matches the delete dialog but uses the resolve strings. Both dialogs share the same "no"
     * button text.
     */
    fun showResolveCommentDialog(
        comment: Comment,
        onResolveAction: () -> Unit,
        onCancelAction: () -> Unit,
    ) {
        context?.let {
            DialogUtils.showAlertDialog(
                context = it,
                titleResId = R.string.comment_alert_resolve_title,
                messageResId = R.string.comment_alert_resolve_message,
                positiveButtonResId = R.string.comment_alert_resolve_action,
                positiveButtonClickListener = DialogInterface.OnClickListener { _, _ ->
                    onResolveAction()
                },
                negativeButtonResId = R.string.comment_alert_action_no,
                negativeButtonClickListener = DialogInterface.OnClickListener { _, _ ->
                    onCancelAction()
                },
            )
        }
    }
}
