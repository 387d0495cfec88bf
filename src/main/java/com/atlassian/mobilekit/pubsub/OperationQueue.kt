package com.atlassian.mobilekit.pubsub

/**
 * Enables queueing of operations, with a callback for errors.
 */
interface OperationQueue {
    /**
     * onError comes first so the operation can be passed as a trailing lambda.
     */
    fun enqueue(onError: ((Throwable) -> Unit)?, operation: () -> Unit)
}
