/*
 * Sends uncaught coroutine exceptions to a dispatcher and lets a hook alter each action first.
 */
package com.atlassian.android.confluence.core.common.arch.coroutine

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A [CoroutineExceptionHandler] which extracts any exceptions and passes them onto the [ErrorDispatcher].
 */
class ErrorDispatcherHandler(
    private val errorDispatcher: ErrorDispatcher,
    private val onError: (ErrorAction) -> ErrorAction = { it },
) : CoroutineExceptionHandler {

    // Returning this companion key lets coroutine contexts find this instance as their exception
    // handler.
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Wraps the exception in the default action, then runs it through onError and dispatches
        // the result. The default onError leaves the action unchanged.
        errorDispatcher.dispatchError(
            onError(ErrorAction.default(exception))
        )
    }
}
