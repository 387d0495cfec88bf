/*
 * Turns a throwable into a snackbar message and queues it on a message delegate, unless that
 * message is already queued. The checks run in a fixed order, so a throwable that matches several
 * categories gets the first match. Timeout comes before no connectivity, then content not found,
 * too many requests and permission, with a generic unexpected-error message for anything else.
 */
@file:JvmName("SnackbarErrorDispatcherKt")

package com.atlassian.android.confluence.core.common.error

import android.net.Uri
import android.view.View
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isNoConnectivityError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.error.extension.isTimeoutError
import com.atlassian.android.confluence.core.common.error.extension.isTooManyRequestsError
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.util.android.openBrowser

/**
 * Shared click action for the permission message. It reads the link from string resources through
 * the clicked view's context, so it keeps no context of its own.
 */
private val viewPermissionUrlAction: (View) -> Unit = { view ->
    openBrowser(view.context, Uri.parse(view.context.getString(R.string.error_no_permission_url)))
}

internal fun showSnackbarMessage(messageDelegate: MessageDelegate, throwable: Throwable) {
    messageDelegate.addToDisplayQueueIfNotAlreadyThere(getSnackBarMessageFrom(throwable))
}

private fun getSnackBarMessageFrom(t: Throwable): SnackbarMessage {
    return when {
        t.isTimeoutError() -> {
            SnackbarMessage(R.string.error_time_out)
        }
        t.isNoConnectivityError() -> {
            SnackbarMessage(R.string.error_no_connection)
        }
        t.isContentNotFoundError() -> {
            SnackbarMessage(R.string.error_content_not_found)
        }
        t.isTooManyRequestsError() -> {
            SnackbarMessage(R.string.error_http_too_many_requests)
        }
        // Only the permission case adds an action button, and that button opens the link in a
        // browser.
        t.isPermissionError() -> {
            SnackbarMessage(
                R.string.error_no_permission,
                actionResId = R.string.error_no_permission_action,
                actionClickListener = viewPermissionUrlAction
            )
        }
        else -> {
            SnackbarMessage(R.string.error_unexpected)
        }
    }
}
