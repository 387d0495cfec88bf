package com.atlassian.android.confluence.core.common.error

data class ErrorFromDescription(override val description: String) : ConfluenceError {
    /**
     * Fixed code 1, the same generic code statusCode() falls back to.
     */
    override val errorCode = 1
}
