/*
 * Base activity that shows a progress dialog and login error dialogs as fragments found by fixed
 * tags, so at most one of each is kept through these methods. toggleLoading adds, relabels or
 * removes the progress fragment. showError maps a TokenError.Type to title and body string
 * resources and passes them down a chain of showErrorAlert overloads. Each overload resolves one
 * more resource until the last one swaps any shown error dialog for a new one. The no-browser
 * cases tag their dialog with NO_BROWSER_FOUND, and subclasses react to the positive button
 * through onPositiveErrorDialogButtonClicked.
 */
package com.atlassian.mobilekit.module.authentication.openid

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.R

abstract class AbsVMAuthActivity : AppCompatActivity(), LoginErrorDialogFragment.Listener {

    fun toggleLoading(
        @StringRes message: Int,
        show: Boolean
    ) {
        // Fragment transactions cannot be committed once the activity is destroyed, and a
        // finishing activity has no use for the dialog, so both cases return early.
        if (isFinishing || isDestroyed) {
            return
        }

        val fragmentManager = supportFragmentManager

        // Looking the fragment up by tag lets a second show call change the message in place
        // instead of stacking another dialog.
        val progressFragment =
            fragmentManager.findFragmentByTag("ProgressDialogFragment") as ProgressDialogFragment?

        if (show) {
            if (progressFragment != null) {
                progressFragment.setMessage(message)
            } else {
                val newFragment = ProgressDialogFragment()
                newFragment.setMessage(message)

                // Committing now runs the add synchronously, so an immediate hide call finds the
                // fragment by tag; allowing state loss avoids an exception after the state is
                // saved.
                fragmentManager
                    .beginTransaction()
                    .add(newFragment, "ProgressDialogFragment")
                    .commitNowAllowingStateLoss()
            }
        } else if (progressFragment != null) {
            // Hiding when no progress fragment exists does nothing.
            fragmentManager
                .beginTransaction()
                .remove(progressFragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Both no-browser types add a Play Store button label and the NO_BROWSER_FOUND id; every other
     * case gets the default OK button and no id.
     */
    fun showError(errorType: TokenError.Type) {
        when (errorType) {
            TokenError.Type.IO_ERROR -> {
                showErrorAlert(
                    R.string.authtoken_login_error_heading_couldnt_login,
                    R.string.authtoken_login_io_error
                )
            }

            TokenError.Type.TIMEOUT -> {
                showErrorAlert(
                    R.string.authtoken_login_error_heading_couldnt_login,
                    R.string.authtoken_login_timeout_error
                )
            }

            TokenError.Type.NO_CONNECTIVITY -> {
                showErrorAlert(
                    R.string.authtoken_login_error_heading_couldnt_login,
                    R.string.authtoken_login_instance_no_network_error
                )
            }

            TokenError.Type.WRONG_CREDENTIALS -> {
                showErrorAlert(
                    R.string.authtoken_login_wrong_credentials_heading,
                    R.string.authtoken_login_wrong_credentials_body
                )
            }

            TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE -> {
                showErrorAlert(
                    R.string.authtoken_login_no_browser_heading,
                    R.string.authtoken_login_no_browser_body,
                    getString(R.string.authtoken_login_no_browser_open_play_store),
                    NO_BROWSER_FOUND
                )
            }

            TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE -> {
                showErrorAlert(
                    R.string.authtoken_login_no_browser_heading,
                    R.string.authtoken_login_no_browser_body_work_profile,
                    getString(R.string.authtoken_login_no_browser_open_play_store),
                    NO_BROWSER_FOUND
                )
            }

            TokenError.Type.EMAIL_MISMATCH -> {
                showErrorAlert(
                    R.string.authtoken_login_email_mismatch_heading,
                    R.string.authtoken_login_email_mismatch_body
                )
            }

            TokenError.Type.UNSUPPORTED_BROWSER -> {
                showErrorAlert(
                    R.string.authtoken_login_unsupported_browser_heading,
                    R.string.authtoken_login_unsupported_browser_body
                )
            }

            TokenError.Type.INVALID_TOKEN_ERROR -> {
                showErrorAlert(
                    R.string.authtoken_login_error_heading_couldnt_login,
                    R.string.authtoken_login_generic_try_again_error_body
                )
            }

            else -> {
                // Any type without its own branch falls back to a contact-support heading with a
                // generic unknown-error body.
                showErrorAlert(
                    R.string.authtoken_login_error_heading_contact_support,
                    R.string.authtoken_login_unknown_error_body
                )
            }
        }
    }

    protected fun showErrorAlert(
        @StringRes titleResId: Int,
        messageResId: Int,
        positiveButtonText: String? = null,
        dialogId: String? = null
    ) {
        // getText keeps any styling in the message resource, which getString would drop.
        val message = getText(messageResId)
        showErrorAlert(titleResId, message, positiveButtonText, dialogId)
    }

    protected fun showErrorAlert(
        @StringRes titleResId: Int,
        message: CharSequence,
        positiveButtonText: String?,
        dialogId: String?
    ) {
        val title = getString(titleResId)
        showErrorAlert(title, message, positiveButtonText, dialogId)
    }

    protected fun showErrorAlert(
        title: String,
        message: CharSequence,
        positiveButtonText: String?,
        dialogId: String?
    ) {
        // Unlike toggleLoading, this checks only isFinishing, not isDestroyed.
        if (isFinishing) {
            return
        }

        val fragmentManager = supportFragmentManager

        // dismiss any current dialog
        val current =
            supportFragmentManager.findFragmentByTag("LoginErrorDialogFragment") as LoginErrorDialogFragment?
        if (current != null) {
            // The existing dialog is flagged with setForceRemove and removed synchronously, so it
            // is gone before the new dialog is added.
            current.setForceRemove()
            fragmentManager
                .beginTransaction()
                .remove(current)
                .commitNowAllowingStateLoss()
        }
        val newFragment = LoginErrorDialogFragment()

        newFragment
            .setDialogId(dialogId)
            .setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButtonTextRes(
                positiveButtonText ?: getString(R.string.authtoken_ok)
            )
        // This add is committed asynchronously, unlike the removal above.
        fragmentManager
            .beginTransaction()
            .add(newFragment, "LoginErrorDialogFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Default is a no-op; subclasses override it and can compare the id with NO_BROWSER_FOUND.
     */
    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {
        // Override me
    }

    companion object {
        /**
         * Dialog id passed with the no-browser alerts so the button callback can tell them apart.
         */
        const val NO_BROWSER_FOUND = "NO_BROWSER_FOUND"
    }
}
