package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.extension.isNoConnectivityError
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.google.android.material.snackbar.Snackbar

/**
 * An abstraction for handling cases where there is no connectivity. When an error occurs, if the error is a network error,
 * we show an appropriate message to the user.
 *
 * Where the errors should not be shown to the user directly, consider using the [DontDisplayErrorNoConnectivityErrorHandler],
 * which does not display any error messages.
 */
class DefaultNoConnectivityErrorHandler(private val messageDelegate: MessageDelegate) :
    NoConnectivityErrorHandler {

    /**
     * Non-network errors yield null and show nothing.
     */
    override fun processError(throwable: Throwable, tag: String): ErrorDetails? {

        return if (throwable.isNetworkError()) {
            // The snackbar is queued before the error is reported as Handled.
            showSnackbar(throwable)
            ErrorDetails.Handled(throwable.getErrorCode())
        } else null
    }

    private fun showSnackbar(t: Throwable) {
        val message: Int = NoConnectivityErrorHandler.mapThrowableToStringRes(t)
        when {
            // A no-connectivity error gets an indefinite snackbar with a dismiss action. Other
            // network errors use the SnackbarMessage defaults.
            t.isNoConnectivityError() -> showNoConnectivityErrorSnackbar(message)
            else -> messageDelegate.addToDisplayQueueIfNotAlreadyThere(SnackbarMessage(message))
        }
    }

    private fun showNoConnectivityErrorSnackbar(message: Int) {
        // Queued only if not already there, so repeated failures don't stack identical snackbars.
        messageDelegate.addToDisplayQueueIfNotAlreadyThere(
            SnackbarMessage(
                message = message,
                length = Snackbar.LENGTH_INDEFINITE,
                actionNameId = R.string.dismiss
            )
        )
    }
}
