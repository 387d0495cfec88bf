/*
 * Resolves a Throwable into ErrorDetails by asking a logout handler, then a no-connectivity
 * handler, and otherwise reporting it as non-fatal and asking for a generic unexpected-error
 * message with the throwable's error code. handle is a yes/no wrapper over processError.
 */
package com.atlassian.android.confluence.core.common.arch.lce

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.ComponentErrorHandler
import com.atlassian.android.confluence.core.common.error.DisplayError
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.error.LogoutErrorHandler
import com.atlassian.android.confluence.core.common.error.NoConnectivityErrorHandler
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.error.extension.getErrorCode
import com.atlassian.android.confluence.core.common.error.reportNonFatalError

/**
 * LCE error handler.
 * Errors not handled by any of the provided handlers will be reported as non-fatal and displayed as a generic error
 */
class LceErrorHandler(
    logoutErrorHandler: LogoutErrorHandler,
    @DisplayError noConnectivityErrorHandler: NoConnectivityErrorHandler,
) : ErrorHandler {
    /**
     * Order matters: because the sequence is lazy, the connectivity handler runs only when the
     * logout handler returns null.
     */
    val handlers: Sequence<ComponentErrorHandler> =
        sequenceOf(
            logoutErrorHandler,
            noConnectivityErrorHandler)

    /**
     * Passes an empty tag and returns true only for ErrorDetails.Handled, so a NeedsUserMessage
     * result yields false.
     */
    override fun handle(throwable: Throwable): Boolean = processError(throwable, "") is ErrorDetails.Handled

    override fun processError(throwable: Throwable, tag: String): ErrorDetails =
        handlers.map { it.processError(throwable, tag) }
            .filterNotNull()
            .firstOrNull() ?: defaultHandling(throwable, tag)

    private fun defaultHandling(throwable: Throwable, tag: String): ErrorDetails {
        val errorCode = throwable.getErrorCode()
        // Reporting happens only when no handler claimed the error.
        throwable.reportNonFatalError(tag)
        return ErrorDetails.NeedsUserMessage(UserMessage.FromResource(R.string.error_unexpected), errorCode)
    }
}
