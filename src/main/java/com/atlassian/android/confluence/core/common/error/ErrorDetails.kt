/*
 * Sealed error outcome with a code: either a user message must be shown, or it is already handled.
 */
package com.atlassian.android.confluence.core.common.error

sealed class ErrorDetails {
    abstract val code: Int

    data class NeedsUserMessage(
        val userMessage: UserMessage,
        override val code: Int
    ) : ErrorDetails()

    data class Handled(override val code: Int) : ErrorDetails()
}
