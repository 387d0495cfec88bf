/*
 * Shows a confirmation alert for deleting a page and forwards the user's choice to
 * DeletePagePresenter. The presenter is injected from the view-page component in setupDialog. The
 * button lambdas read it only when tapped, so it is set by then even though the dialog is built
 * first. Links in the message become tappable once the dialog has started.
 */
package com.atlassian.android.confluence.core.feature.delete.ui

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import javax.inject.Inject

class DeleteDialogFragment : DialogFragment() {

    @Inject
    lateinit var deletePagePresenter: DeletePagePresenter

    private val messageView by lazy { requireDialog().findViewById<TextView>(android.R.id.message) }

    override fun setupDialog(dialog: Dialog, style: Int) {
        ViewPageActivity.getViewPageComponentFrom(requireContext()).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.page_delete_alert_title)
            .setMessage(R.string.page_delete_alert_message)
            .setPositiveButton(R.string.page_delete_alert_positive_button) { _, _ ->
                deletePagePresenter.onDeletePageConfirmed()
            }
            .setNegativeButton(R.string.page_delete_alert_negative_button) { dialog, _ ->
                deletePagePresenter.onDeletePageCanceled()
                dialog.dismiss()
            }
            .setCancelable(false)

        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), which shows the dialog, so the AlertDialog's message view
        // exists when the lazy lookup first runs.
        setupLinkHandlingInDialog()
    }

    /**
     * Enables link handling in the delete dialog
     */
    private fun setupLinkHandlingInDialog() {
        messageView.movementMethod = LinkMovementMethod.getInstance()
    }
}
