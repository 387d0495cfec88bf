/*
 * Wraps an ErrorDispatcher and an ErrorAction mapping, which is identity by default, in an
 * ErrorDispatcherHandler returned as a CoroutineExceptionHandler.
 */
package com.atlassian.android.confluence.core.common.arch.coroutine

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

fun ErrorDispatcher.toExceptionHandler(onError: (ErrorAction) -> ErrorAction = { it }): CoroutineExceptionHandler =
    ErrorDispatcherHandler(this, onError)
