package com.atlassian.android.confluence.core.common.arch.mobius

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.ComponentErrorHandler
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.error.reportNonFatalError

/**
 * Base Mobius error handler
 * Errors are passed to [handlers] in order and the first result is used, e.g.:
 * 1. Logout, if provided
 * 2. NoConnectivity, if provided
 * 3. Display - Http error handling
 * 4. Log
 * @see [ErrorDetails]
 */
abstract class MobiusErrorHandler : ErrorHandler {
    /**
     * The sequence order is the priority order, so subclasses list higher-priority handlers first.
     */
    abstract val handlers: Sequence<ComponentErrorHandler>

    override fun handle(throwable: Throwable): Boolean = processError(throwable, "") is ErrorDetails.Handled

    /**
     * Lazy sequence: once a handler returns non-null, the later ones are never invoked.
     */
    override fun processError(throwable: Throwable, tag: String): ErrorDetails =
        handlers.map { it.processError(throwable, tag) }
            .filterNotNull()
            .firstOrNull() ?: defaultHandling(throwable, tag)

    private fun defaultHandling(throwable: Throwable, tag: String): ErrorDetails =
        throwable.reportNonFatalError(tag).run {
            // The error code here is always 1, not read from the throwable as in LceErrorHandler.
            ErrorDetails.NeedsUserMessage(UserMessage.FromResource(R.string.error_unexpected), 1)
        }
}
