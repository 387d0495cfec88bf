/*
 * Shows a modal consent dialog with a title, message and two buttons, and reports the user's
 * choice to the hosting activity, tagged with an id. newInstance packs the five values into the
 * fragment arguments, and onCreateView unpacks them through setup before building the view with
 * AuthDialogViewBuilder, so the arguments must be set before the view is created. A button click
 * calls the matching parent callback, sets callbackDone and dismisses the dialog. onDismiss then
 * reports a plain dismissal only when no button callback ran. The parent is reached by casting the
 * activity, so an activity that does not implement UserConsentFragmentParent gets no callbacks.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.module.core.AuthDialogViewBuilder

class UserConsentFragment : DialogFragment() {
    /**
     * These are filled by setup from the arguments, so reading any of them before onCreateView
     * runs throws because they are lateinit.
     */
    private lateinit var title: String
    private lateinit var message: CharSequence
    private lateinit var positiveButtonText: String
    private lateinit var negativeButtonText: String
    private lateinit var id: String

    /**
     * Either button handler sets this, so onDismiss, which also runs after those dismissals, does
     * not report a second event for the same id.
     */
    private var callbackDone: Boolean = false

    companion object {
        const val TAG = "UserConsentFragment"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"
        private const val ID_KEY = "ID_KEY"

        fun newInstance(
            id: String,
            title: String,
            message: CharSequence,
            positiveButtonText: String,
            negativeButtonText: String
        ): DialogFragment {
            val fragment = UserConsentFragment()
            val args = Bundle()
            args.putString(ID_KEY, id)
            args.putString(TITLE_KEY, title)
            args.putCharSequence(MESSAGE_KEY, message)
            args.putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText)
            args.putString(NEGATIVE_BUTTON_TEXT_KEY, negativeButtonText)
            fragment.arguments = args
            return fragment
        }
    }

    interface UserConsentFragmentParent {
        fun onConsentPositiveButtonClicked(id: String)
        fun onConsentNegativeButtonClicked(id: String)
        fun onConsentUserDismissedDialog(id: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val builder = AuthDialogViewBuilder(inflater, container, context)
        setup(arguments)

        builder.title(title)
        builder.message(message)
        builder.positiveButton(positiveButtonText, object : View.OnClickListener {
            override fun onClick(v: View) {
                (activity as? UserConsentFragmentParent)?.onConsentPositiveButtonClicked(id)
                callbackDone = true
                // The state-loss variant lets the dismissal go through even if the activity state
                // has already been saved.
                dismissAllowingStateLoss()
            }
        })
        builder.negativeButton(negativeButtonText, object : View.OnClickListener {
            override fun onClick(v: View) {
                (activity as? UserConsentFragmentParent)?.onConsentNegativeButtonClicked(id)
                callbackDone = true
                dismissAllowingStateLoss()
            }
        })

        return builder.build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only taps outside the dialog are blocked here; cancelling with back is left to the
        // fragment's cancelable setting and reaches onDismiss as a user dismissal.
        dialog.setCanceledOnTouchOutside(false)
        // Removes the window title bar so the title appears only in the builder's view.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (callbackDone) {
            return
        }
        // Only report a user dismissal, not one caused by the activity being recreated or finishing
        activity?.let {
            if (!it.isChangingConfigurations && !it.isFinishing) {
                (activity as? UserConsentFragmentParent)?.onConsentUserDismissedDialog(id)
            }
        }
    }

    private fun setup(args: Bundle?) {
        // With null arguments nothing is assigned and the lateinit reads in onCreateView throw.
        // Every key is required, because a missing one fails its !! check.
        if (null != args) {
            title = args.getString(TITLE_KEY)!!
            message = args.getCharSequence(MESSAGE_KEY)!!
            positiveButtonText = args.getString(POSITIVE_BUTTON_TEXT_KEY)!!
            negativeButtonText = args.getString(NEGATIVE_BUTTON_TEXT_KEY)!!
            id = args.getString(ID_KEY)!!
        }
    }
}
