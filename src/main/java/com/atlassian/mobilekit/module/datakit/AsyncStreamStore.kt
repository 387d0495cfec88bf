/*
 * Writes a keyed stream by suspending and returns the outcome as a Result.
 */
package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result
import java.io.OutputStream

interface AsyncStreamStore {
    suspend fun writeStreamAsync(key: Key<Unit>, write: (OutputStream) -> Unit): Result<Unit>
}
