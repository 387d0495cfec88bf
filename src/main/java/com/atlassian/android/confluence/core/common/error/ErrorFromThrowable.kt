package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.common.error.extension.getErrorCode

data class ErrorFromThrowable(val throwable: Throwable?, override val description: String) : ConfluenceError {
    /**
     * Falls back to UNKNOWN_ERROR when there is no throwable or it yields no code.
     */
    override val errorCode: Int = throwable?.getErrorCode() ?: ErrorCodes.UNKNOWN_ERROR
}
