/*
 * Runs enqueued operations one at a time, in submission order, on a single background thread
 * created on first use.
 */
package com.atlassian.mobilekit.pubsub

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AsyncOperationQueue : OperationQueue {
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    override fun enqueue(errorHandler: ((Throwable) -> Unit)?, operation: () -> Unit) {
        executor.execute {
            try {
                operation()
            } catch (ex: Exception) {
                // Exceptions go to the optional handler and are dropped when it is null; Errors
                // are not caught here.
                errorHandler?.invoke(ex)
            }
        }
    }
}
