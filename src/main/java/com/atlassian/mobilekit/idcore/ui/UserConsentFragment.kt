/*
 * Shows a consent dialog whose title, message, button labels and id come from the arguments bundle
 * built by newInstance. The user's choice is reported to the hosting activity, with the id, when
 * that activity implements UserConsentFragmentParent. The callbackDone flag separates dismissals
 * caused by a button, which have already been reported, from other dismissals. onDismiss reports a
 * plain user dismissal only when no button callback ran, the activity is not finishing or
 * rotating, and setForceRemove was not called.
 */
package com.atlassian.mobilekit.idcore.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

class UserConsentFragment : DialogFragment() {

    /**
     * Set by either button handler so that the following onDismiss does not also report a
     * dismissal.
     */
    private var callbackDone: Boolean = false
    private lateinit var id: String
    private lateinit var title: String
    private lateinit var message: CharSequence
    private lateinit var positiveButtonText: String
    private var negativeButtonText: String? = null
    /**
     * When true, onDismiss stays silent; it marks a removal made by code rather than by the user.
     */
    private var forceRemove: Boolean = false

    /**
     * Call this before dismissing the dialog from code, so the parent is not told the user
     * dismissed it.
     */
    fun setForceRemove() {
        forceRemove = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val authDialogViewBuilder = AuthDialogViewBuilder(inflater, container, context)
        // Must run before the builder calls below, because they read the lateinit fields it fills.
        setup(arguments)
        authDialogViewBuilder
            .title(title)
            .message(message)
            .positiveButton(positiveButtonText, View.OnClickListener {
                (activity as? UserConsentFragmentParent)?.onConsentPositiveButtonClicked(id)
                // The flag is set before dismissing so that onDismiss sees it.
                callbackDone = true
                dismissAllowingStateLoss()
            })
        authDialogViewBuilder
            .apply {
                // A local copy lets the nullable var property be smart-cast.
                val currentNegativeButtonText = negativeButtonText
                // With no negative text, the dialog shows only the positive button.
                if (currentNegativeButtonText != null) {
                    negativeButton(currentNegativeButtonText, View.OnClickListener {
                        (activity as? UserConsentFragmentParent)?.onConsentNegativeButtonClicked(id)
                        callbackDone = true
                        dismissAllowingStateLoss()
                    })
                }
            }
        return authDialogViewBuilder.build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        // Window features must be requested before content is set, which happens after
        // onCreateDialog returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If activity is null, both comparisons are false and nothing is reported. On rotation,
        // isChangingConfigurations is true, so recreating the dialog does not count as a user
        // dismissal.
        if (!callbackDone && activity?.isFinishing == false && activity?.isChangingConfigurations == false) {
            if (!forceRemove) {
                (activity as? UserConsentFragmentParent)?.onConsentUserDismissedDialog(id)
            }
        }
    }

    private fun setup(bundle: Bundle?) {
        bundle?.let {
            title = bundle.getString(TITLE_KEY)!!
            message = bundle.getCharSequence(MESSAGE_KEY)!!
            positiveButtonText = bundle.getString(POSITIVE_BUTTON_TEXT_KEY)!!
            // The negative button is optional; getString returns null when the stored value is
            // null or the key is absent.
            negativeButtonText = bundle.getString(NEGATIVE_BUTTON_TEXT_KEY)
            id = bundle.getString(ID_KEY)!!
        }
    }

    companion object {
        const val TAG = "UserConsentFragment"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"
        private const val ID_KEY = "ID_KEY"

        fun newInstance(id: String, title: String, message: CharSequence, positiveButtonText: String, negativeButtonText: String?): DialogFragment {
            val fragment = UserConsentFragment()
            val bundle = Bundle()
            bundle.putString(ID_KEY, id)
            bundle.putString(TITLE_KEY, title)
            bundle.putCharSequence(MESSAGE_KEY, message)
            bundle.putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText)
            bundle.putString(NEGATIVE_BUTTON_TEXT_KEY, negativeButtonText)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface UserConsentFragmentParent {
        fun onConsentPositiveButtonClicked(id: String)
        fun onConsentNegativeButtonClicked(id: String)
        fun onConsentUserDismissedDialog(id: String)
    }
}
