package com.atlassian.mobilekit.fabric.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs only the last block given within the timeout: each debounce call cancels the block still
 * waiting from the call before.
 */
class Debouncer(dispatcher: CoroutineDispatcher) {

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var pending: Job? = null

    fun debounce(timeoutMs: Long, block: suspend () -> Unit) {
        pending?.cancel()
        pending = scope.launch {
            delay(timeoutMs)
            block()
        }
    }

    /**
     * Drops the block still waiting, if any.
     */
    fun cancel() {
        pending?.cancel()
        pending = null
    }
}
