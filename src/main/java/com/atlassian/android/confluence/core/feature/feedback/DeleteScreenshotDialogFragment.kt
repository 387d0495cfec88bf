package com.atlassian.android.confluence.core.feature.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks whether to remove the screenshot from the feedback; the host activity is the
 * [DeleteScreenshotAction] that carries the choice out.
 */
class DeleteScreenshotDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.fb_delete_screenshot_message)
            .setPositiveButton(R.string.fb_delete) { _, _ ->
                (activity as? DeleteScreenshotAction)?.deleteScreenshot()
            }
            .setNegativeButton(R.string.fb_cancel, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DeleteScreenshotAction)?.onDismissDeleteScreenshot()
    }
}
