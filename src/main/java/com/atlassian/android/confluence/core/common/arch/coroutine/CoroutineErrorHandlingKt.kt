@file:JvmName("CoroutineErrorHandlingKt")

package com.atlassian.android.confluence.core.common.arch.coroutine

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Returns a [CoroutineExceptionHandler] which will dispatch any errors to the [ErrorDispatcher].
 *
 * Usage:
 * ```
 * val scope = CoroutineScope(
 *     dispatcherProvider.main()
 *         + SupervisorJob()
 *         + errorDispatcher.toExceptionHandler()
 * )
 * ```
 */
fun ErrorDispatcher.toExceptionHandler(
    onError: (ErrorAction) -> ErrorAction = { it }
): CoroutineExceptionHandler = ErrorDispatcherHandler(this, onError)

@JvmName("toExceptionHandlerFor")
fun toExceptionHandler(
    errorDispatcher: ErrorDispatcher,
    onError: (ErrorAction) -> ErrorAction = { it }
): CoroutineExceptionHandler = errorDispatcher.toExceptionHandler(onError)
