package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.common.error.extension.getErrorCode

data class ErrorFromThrowable(val throwable: Throwable?, override val description: String) : ConfluenceError {
    /**
     * Falls back to 1 when there is no throwable or it yields no code.
     */
    override val errorCode: Int = throwable?.getErrorCode() ?: 1
}
