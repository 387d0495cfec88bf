package com.atlassian.android.confluence.core.common.util

import java.io.Closeable

object StreamUtils {

    /**
     * Accepts type <T> that implements closeable and closes it in the case of an error.
     */
    @JvmStatic
    fun <T : Closeable, R> T?.closeOnError(block: (T?) -> R): R {
        try {
            return block(this)
        } catch (e: Exception) {
            // Closes only when the block throws; close failures are ignored so the original
            // exception is rethrown. On success the caller must close.
            try {
                this?.close()
            } catch (ignored: Exception) {
            }
            throw e
        }
    }
}
