package com.atlassian.android.confluence.core.common.util.coroutine

import java.io.IOException
import kotlinx.coroutines.delay
import kotlin.ranges.coerceAtMost

/**
 * Suspending function that retries a suspending block
 * given [times], with a delay starting at [initialDelay]
 * up to [maxDelay] and with [factor] backoff.
 *
 * Assuming every time [block] executes it throws an exception for which [shouldRetry] is true,
 * default values will produce this:
 * [block] will run immediately as the execution starts
 * Execution of [block] will fail, and the delay will start from 500ms and execute [block]
 * ...
 * ...
 * It will keep retrying till [block] does not throw exception
 */
suspend fun <T> retryIO(
    times: Int = Integer.MAX_VALUE,
    initialDelay: Long = 500,
    maxDelay: Long = 300_000,
    factor: Double = 2.0,
    shouldRetry: suspend (Throwable) -> Boolean = { it is IOException },
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // Looping times - 1 keeps the final attempt outside the loop so its failure reaches the
    // caller; times of 1 or less skips the loop and runs block once.
    repeat(times - 1) {
        try {
            return block()
        } catch (throwable: Throwable) {
            // Failures that should not be retried are rethrown at once, with no delay.
            if (!shouldRetry(throwable)) throw throwable
        }

        delay(currentDelay)
        // With defaults the waits are 500, 1000, 2000, 4000 ms and so on, capped at 300000 ms.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // Last attempt: any failure is passed to the caller
    return block()
}
