/*
 * Shows a spinner dialog with a string-resource message that the user cannot cancel. The message
 * can be changed while the dialog is shown. It is carried across fragment recreation through the
 * saved-state bundle: onCreate restores it, and onCreateDialog, which runs later, displays it.
 */
package com.atlassian.mobilekit.idcore.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment

import com.atlassian.mobilekit.idcore.R

class ProgressDialogFragment : AppCompatDialogFragment() {
    /**
     * String resource id that is displayed; it defaults to the please-wait text until setMessage
     * or a restored state replaces it.
     */
    private var message: Int = R.string.idcore_please_wait

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not dismiss the dialog; only code can close it.
        isCancelable = false

        savedInstanceState?.let {
            // The please-wait string is also used if the key is absent from the saved state.
            message = savedInstanceState.getInt(MESSAGE_KEY, R.string.idcore_please_wait)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val progress = ProgressDialog(activity, theme)
        progress.setMessage(getString(message))
        progress.isIndeterminate = true
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        return progress
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(MESSAGE_KEY, message)
        super.onSaveInstanceState(outState)
    }

    fun setMessage(@StringRes message: Int) {
        this.message = message
        // Before the fragment is added, the dialog does not exist yet, so only the field is
        // updated and onCreateDialog picks the new text up later.
        if (isAdded) {
            (dialog as? ProgressDialog)?.setMessage(getString(message))
        }
    }

    companion object {
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        const val TAG = "ProgressDialogFragment"
    }
}
