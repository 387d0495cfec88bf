/*
 * Shows a non-cancelable confirmation alert whose title, message and button labels come from an
 * AlertDialogState stored in the fragment arguments. Each button press is sent back through the
 * CommentsCommunicator as a CommentsDialogEvent carrying that same state. Callers fill the
 * arguments with bundleFrom before showing the fragment. When the state is missing, an error is
 * logged and the default dialog is built instead.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentsDialogEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.core.feature.pagecomments.state.AlertDialogState
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class CommentsDialogFragment(private val commentsCommunicator: CommentsCommunicator) : DialogFragment() {

    companion object {
        private const val DIALOG_STATE = "DIALOG_STATE"

        fun bundleFrom(dialogState: AlertDialogState): Bundle {
            return Bundle().apply {
                putParcelable(DIALOG_STATE, dialogState)
            }
        }

        /**
         * Returns null, after a wtf report, when the arguments bundle or the stored state is
         * absent.
         */
        private fun getDialogState(arguments: Bundle?): AlertDialogState? =
            arguments?.getParcelable(DIALOG_STATE) ?: run {
                Sawyer.safe.wtf(TAG, IllegalStateException("Attempted to get comments dialog state without necessary data in bundle"), null)
                null
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not dismiss the dialog, so the user leaves it through a
        // button.
        isCancelable = false

        val dialogState = getDialogState(arguments)

        return if (dialogState != null) {
            val dialogInfo = dialogState.toDialogInfo()

            AlertDialog.Builder(requireContext())
                .setTitle(dialogInfo.title)
                .setMessage(dialogInfo.message)
                .setPositiveButton(dialogInfo.positiveLabel) { _, _ ->
                    commentsCommunicator.dispatchEvent(CommentsDialogEvent.PositiveClicked(dialogState))
                }
                .setNegativeButton(dialogInfo.negativeLabel) { _, _ ->
                    commentsCommunicator.dispatchEvent(CommentsDialogEvent.NegativeClicked(dialogState))
                }
                .create()
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }
}

internal const val TAG = "CommentsDialogFragment"
