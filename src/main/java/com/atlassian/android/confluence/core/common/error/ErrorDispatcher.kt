/*
 * Declares the dispatcher contract and builds snackbar messages from throwables.
 * showSnackbarMessage classifies the throwable into a SnackbarMessage and passes it to the
 * MessageDelegate's display queue. Permission errors also get an action button that opens a
 * permission help page in a browser.
 */
package com.atlassian.android.confluence.core.common.error

import android.net.Uri
import android.view.View
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.error.extension.isTimeoutError
import com.atlassian.android.confluence.core.common.error.extension.isTooManyRequestsError
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.util.android.openBrowser

/**
 * Handles an error as its [ErrorAction] says: logout, snackbar (shown on [targetV]), report, log.
 */
interface ErrorDispatcher {
    var targetV: View?

    fun dispatchError(errorAction: ErrorAction)
}

/**
 * Gets a context from the view it is given, reads the URL from a string resource and opens that
 * URL in a browser.
 */
private val viewPermissionUrlAction: (view: View) -> Unit = { view ->
    openBrowser(view.context, Uri.parse(view.context.getString(R.string.error_no_permission_url)))
}

/**
 * Displays the user-appropriate error in a [Snackbar].
 */
fun showSnackbarMessage(messageDelegate: MessageDelegate, throwable: Throwable) {
    messageDelegate.addToDisplayQueueIfNotAlreadyThere(getSnackBarMessageFrom(throwable))
}

private fun getSnackBarMessageFrom(throwable: Throwable): SnackbarMessage {
    with(throwable) {
        // The checks run in order and the first match wins. A throwable that is both a timeout and
        // a network error gets the time-out message. Anything unmatched gets the unexpected-error
        // text.
        return when {
            isTimeoutError() -> SnackbarMessage(R.string.error_time_out)
            isNetworkError() -> SnackbarMessage(R.string.error_no_connection)
            isContentNotFoundError() -> SnackbarMessage(R.string.error_content_not_found)
            isTooManyRequestsError() -> SnackbarMessage(R.string.error_http_too_many_requests)
            // This is the only case whose snackbar has an action button.
            isPermissionError() -> SnackbarMessage(
                message = R.string.error_no_permission,
                actionNameId = R.string.error_no_permission_action,
                action = viewPermissionUrlAction
            )
            else -> SnackbarMessage(R.string.error_unexpected)
        }
    }
}
