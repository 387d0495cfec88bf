/*
 * Outcome of a push action: success, or failure holding its cause.
 */
package com.atlassian.android.confluence.core.push

sealed class PushActionExecutionResult {
    object Successful : PushActionExecutionResult()
    data class Failed(val e: Throwable) : PushActionExecutionResult()
}
