/*
 * Represents a publish outcome: success, one of four handled error kinds, or an unknown failure.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

sealed class PublishPageResult {

    object Success : PublishPageResult()

    sealed class HandledError : PublishPageResult() {
        object PermissionError : HandledError()
        object ConflictError : HandledError()
        object ContentNotFoundError : HandledError()
        object TooManyRequestsError : HandledError()
    }

    /**
     * Keeps the thrown cause for failures outside the handled kinds.
     */
    data class UnknownError(val throwable: Throwable) : PublishPageResult()
}
