/*
 * Decides whether a failed RxJava stream should be resubscribed, and after what delay. The
 * function from getBackOffFunction is meant for retryWhen: shouldRetry sorts each upstream error,
 * and getJitterDelay asks the delay generator for a wait while the retry budget lasts. Otherwise
 * the error is re-emitted and the state is reset. retryCount and the generator are shared by every
 * error passed through one instance, so one instance tracks one retry sequence.
 */
package com.atlassian.android.confluence.core.common.network.backoff

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.error.ErrorCodes
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher
import retrofit2.HttpException

/**
 * maxRetryCount caps the retries in a sequence; with 3, the fourth retryable error gets
 * INVALID_DELAY and is passed on.
 */
internal class BackoffRetry(initialRetryInterval: Int, maxRetryInterval: Int, private val maxRetryCount: Int) {
    private val generator = BackoffDelayGenerator(initialRetryInterval, maxRetryInterval)
    private var retryCount = 0

    /**
     * Tests can swap this so the retry timer runs without real waiting.
     */
    @VisibleForTesting
    internal var timerScheduler: Scheduler = Schedulers.computation()

    fun getBackOffFunction(): Function<in Flowable<Throwable>, out Publisher<*>> {
        // Each error becomes either a one-item timer, whose emission makes retryWhen resubscribe,
        // or an error that ends the stream.
        return Function { throwableFlowable ->
            throwableFlowable.flatMap { throwable ->
                val delay = when {
                    // Errors that are not retryable skip getJitterDelay, so they use up no retry
                    // count.
                    shouldRetry(throwable) -> getJitterDelay()
                    else -> INVALID_DELAY
                }

                // A negative delay is the give-up signal; real delays are at least the positive
                // initial interval.
                if (delay >= 0) {
                    Sawyer.unsafe.d(TAG, "Retrying again in: [%1d]", delay)
                    Flowable.timer(delay, TimeUnit.MILLISECONDS, timerScheduler)
                } else {
                    // Resets before failing, so a later subscription through the same instance
                    // starts with a full budget and the initial interval.
                    resetRetry()
                    Flowable.error<Any>(throwable)
                }
            }
        }
    }

    @VisibleForTesting
    fun getJitterDelay(): Long {
        var returnVal = INVALID_DELAY
        // With maxRetryCount 3, calls one to three return generator delays and the fourth returns
        // -1.
        if (retryCount < maxRetryCount) {
            retryCount++
            returnVal = generator.getNextDelay().toLong()
        }
        return returnVal
    }

    /**
     * Retry [ 408:  The server timed out waiting for the request ]
     * Retry [ 429: Too many requests ]
     * Retry [ 500 - 599: Server errors ]
     * Don't retry other http status codes
     * Retry socket timeouts
     */
    @VisibleForTesting
    fun shouldRetry(throwable: Throwable): Boolean {
        return when (throwable) {
            is HttpException -> {
                val response = throwable.response()!!
                Sawyer.unsafe.e(TAG, "Was a http failure with code [%1s]", response.code())
                when (response.code()) {
                    // The 500..599 range is inclusive at both ends.
                    ErrorCodes.HTTP_REQUEST_TIMEOUT, ErrorCodes.HTTP_TOO_MANY_REQUESTS, in 500..599 -> true
                    else -> false
                }
            }
            is SocketTimeoutException -> {
                // Only socket timeouts are retried here; other I/O errors fall to the else branch.
                Sawyer.unsafe.e(TAG, "was an IOException!")
                true
            }
            else -> {
                Sawyer.unsafe.d(TAG, "Not retrying")
                false
            }
        }
    }

    @VisibleForTesting
    fun resetRetry() {
        // The count and the generator interval are reset together, so the budget and the delay
        // growth restart as a pair.
        retryCount = 0
        generator.reset()
    }
}

/**
 * Negative sentinel that getJitterDelay returns when the retry budget is spent.
 */
private const val INVALID_DELAY = -1L
private const val TAG = "BackoffRetry"
