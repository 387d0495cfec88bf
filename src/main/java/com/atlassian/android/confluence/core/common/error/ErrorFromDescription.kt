package com.atlassian.android.confluence.core.common.error

data class ErrorFromDescription(override val description: String) : ConfluenceError {
    /**
     * Fixed code UNKNOWN_ERROR, the same generic code statusCode() falls back to.
     */
    override val errorCode = ErrorCodes.UNKNOWN_ERROR
}
