/*
 * Turns a failure from a page tree operation into a UserMessage by trying handlers in a fixed
 * order: first the logout handler, then the HTTP handler, then a network-error check, and finally
 * a generic fallback. HTTP and unexpected errors are logged through Sawyer under the caller's tag,
 * while network errors are not logged.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.HttpErrorHandler
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.CancellationException

class MultilevelPageTreeErrorHandler(
    private val logoutErrorHandler: LogoutErrorHandler,
    private val httpErrorHandler: HttpErrorHandler
) {

    fun handle(t: Throwable, tag: String): UserMessage {
        // Cancellation is rethrown so it keeps propagating instead of becoming a user message.
        if (t is CancellationException) throw t
        // A handled logout error short-circuits with the unauthorized message, so the HTTP handler
        // never sees it.
        if (logoutErrorHandler.processError(t, tag) is ErrorDetails.Handled) {
            return UserMessage.FromResource(R.string.error_unauthorized)
        }
        val details = httpErrorHandler.processError(t, tag)
        return when {
            details is ErrorDetails.NeedsUserMessage -> {
                Sawyer.safe.wtf(tag, t, "Http error during multilevel page tree operation")
                details.userMessage
            }
            // Reached only when the HTTP handler did not ask for a user message.
            t.isNetworkError() ->
                UserMessage.FromResource(NoConnectivityErrorHandler.mapThrowableToStringRes(t))
            else -> {
                Sawyer.safe.wtf(tag, t, "Unexpected error during multilevel page tree operation")
                UserMessage.FromResource(R.string.error_unexpected)
            }
        }
    }
}
