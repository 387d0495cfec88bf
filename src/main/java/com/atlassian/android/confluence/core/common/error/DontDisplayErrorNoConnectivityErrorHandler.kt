package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError

/**
 * An [NoConnectivityErrorHandler] where, when there is a network error, an [ErrorDetails.NeedsUserMessage] is returned.
 *
 * If the error isn't network related, then null is returned.
 */
class DontDisplayErrorNoConnectivityErrorHandler : NoConnectivityErrorHandler {

    /**
     * Uses the same network check and string mapping as the default handler, but returns the
     * message to the caller instead of showing it.
     */
    override fun processError(throwable: Throwable, tag: String): ErrorDetails? =
        if (throwable.isNetworkError()) {
            ErrorDetails.NeedsUserMessage(
                UserMessage.FromResource(NoConnectivityErrorHandler.mapThrowableToStringRes(throwable)),
                throwable.getErrorCode()
            )
        } else {
            // Non-network errors are left to the caller.
            null
        }
}
