/*
 * Wraps a Completable so it retries failed network work through BackoffRetry, starting near 1
 * second, capping each delay at 5 minutes and allowing 3 retries.
 */
package com.atlassian.android.confluence.core.common.network.backoff

import io.reactivex.CompletableTransformer

class BackoffTransformGenerator {
    fun transformerCompletable(): CompletableTransformer {
        // A new BackoffRetry is made each time the transformer is applied, so each composed
        // Completable keeps its own retry count.
        return CompletableTransformer { upstream ->
            upstream.retryWhen(
                BackoffRetry(
                    INITIAL_RETRY_INTERVAL,
                    MAX_RETRY_INTERVAL,
                    MAX_RETRY_COUNT
                ).getBackOffFunction()
            )
        }
    }
}

private const val INITIAL_RETRY_INTERVAL: Int = /* initialRetryInterval = */ 1000 /* 1 Second */
private const val MAX_RETRY_COUNT = 3
private const val MAX_RETRY_INTERVAL: Int = /* maxRetryInterval = */ 60 * 1000 * 5  /* 5 Minutes  */
