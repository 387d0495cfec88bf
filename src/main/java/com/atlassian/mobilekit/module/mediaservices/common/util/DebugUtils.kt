/*
 * Logs exceptions caught in the media code under one tag, through Sawyer's safe logger.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

object DebugUtils {

    private const val TAG = "MediaServices"

    /**
     * Logs a caught exception with its stack trace.
     */
    @JvmStatic
    fun printExceptionStackTrace(throwable: Throwable?) {
        // A null throwable logs nothing.
        if (throwable != null) {
            Sawyer.safe.e(TAG, throwable, "Caught exception")
        }
    }
}
