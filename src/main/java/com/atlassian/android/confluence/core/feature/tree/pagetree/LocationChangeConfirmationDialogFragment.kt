/*
 * Shows a confirmation dialog for a page location change and reports the user's choice to the
 * callback passed to the constructor. The request arrives as a Parcelable in the arguments Bundle
 * built by arguments(). onCreateDialog reads the request, picks a message by the request's kind,
 * and hands the same request back when the user taps OK or Cancel. Back presses and outside taps
 * do not close the dialog.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmMoveAfterOnDrop
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmMoveBeforeOnDrop
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmMoveBetweenOnDrop
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmMoveUnderHomeOnDrop
import com.atlassian.android.confluence.core.feature.tree.pagetree.ConfirmLocationChangeRequest.OnDropConfirmRequest.ConfirmNewParentOnDrop
import com.atlassian.android.confluence.core.feature.treeviewer.R

class LocationChangeConfirmationDialogFragment(
    private val locationChangeConfirmationCallback: LocationChangeConfirmationCallback
) : AppCompatDialogFragment() {

    init {
        // Turning off cancelation blocks back-press and outside-touch dismissal, so the dialog
        // closes only through its two buttons, and each button notifies the callback.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if no Bundle was set, and !! throws if the Bundle has no
        // request, so callers must set arguments(request) before the dialog is shown.
        val confirmLocationChangeRequest = requireArguments().getParcelable<ConfirmLocationChangeRequest>(ARGUMENT_KEY)!!
        val message = moveBodyMessage(confirmLocationChangeRequest)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.moving_page_confirmation_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ ->
                locationChangeConfirmationCallback.onLocationChangeConfirmed(confirmLocationChangeRequest)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                locationChangeConfirmationCallback.onLocationChangeDenied(confirmLocationChangeRequest)
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .create()
        return dialog
    }

    /**
     * The when has no else branch, so it must cover every request kind. Tap, drop-as-new-parent
     * and drop-under-home use the generic body, before and between use the "before" body, and
     * after uses the "after" body, each filled with anchorTitle.
     */
    private fun moveBodyMessage(confirmLocationChangeRequest: ConfirmLocationChangeRequest): String = when (confirmLocationChangeRequest) {
        is ConfirmLocationChangeRequest.ConfirmNewParentOnTap,
        is ConfirmNewParentOnDrop,
        is ConfirmMoveUnderHomeOnDrop -> getString(
            R.string.moving_page_confirmation_body,
            confirmLocationChangeRequest.anchorTitle
        )

        is ConfirmMoveBeforeOnDrop,
        is ConfirmMoveBetweenOnDrop -> getString(
            R.string.moving_page_before_confirmation_body,
            confirmLocationChangeRequest.anchorTitle
        )

        is ConfirmMoveAfterOnDrop -> getString(
            R.string.moving_page_after_confirmation_body,
            confirmLocationChangeRequest.anchorTitle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The same key is used to write the request in arguments() and to read it in
         * onCreateDialog.
         */
        private const val ARGUMENT_KEY = "location_change_request"

        /**
         * Builds the Bundle to set as this fragment's arguments before it is shown.
         */
        fun arguments(
            request: ConfirmLocationChangeRequest
        ) = Bundle().apply {
            putParcelable(ARGUMENT_KEY, request)
        }
    }
}
