/*
 * A component error handler type whose companion maps a throwable to a string resource. It checks
 * no-connectivity first, then timeout, and otherwise uses the generic unexpected message.
 */
package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.error.extension.isNoConnectivityError
import com.atlassian.android.confluence.core.common.error.extension.isTimeoutError

interface NoConnectivityErrorHandler : ComponentErrorHandler {
    companion object {
        fun mapThrowableToStringRes(t: Throwable) = when {
            // A throwable that matches both checks gets the no-connection message.
            t.isNoConnectivityError() -> R.string.error_no_connection
            t.isTimeoutError() -> R.string.error_time_out
            else -> R.string.error_unexpected
        }
    }
}
