/*
 * Supplies RxJava error consumers and installs an RxJava error handler for the whole process. The
 * crashDuringDev variants go through reportOnError, which logs with Sawyer and does not throw.
 * crashOnError and the global handler's fallback branch pass the error to the current thread's
 * uncaught exception handler. checkIsOnMainThread and the global handler's undeliverable branch
 * report through crashDuringDev, so those failures are only logged.
 */
package com.atlassian.android.confluence.core.common.util

import android.os.Looper
import com.atlassian.android.confluence.core.common.error.CallSiteThrowable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.util.concurrent.CancellationException

private const val TAG = "RxUtils"

fun crashDuringDev(): Consumer<Throwable> {
    return reportOnError()
}

fun crashDuringDev(throwable: Throwable) {
    crashDuringDev().accept(throwable)
}

/**
 * Wraps the error in OnErrorNotImplementedException and hands it to the current thread's uncaught
 * exception handler, so the failure leaves the Rx chain instead of being swallowed.
 */
fun crashOnError(): Consumer<Throwable> {
    return Consumer {
        val currentThread = Thread.currentThread()
        val exception =
            OnErrorNotImplementedException("Unexpected onError", it)
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }
}

fun reportOnError(): Consumer<Throwable> {
    return Consumer {
        Sawyer.safe.wtf(TAG, it, "reportOnError()")
    }
}

fun checkIsOnMainThread(
    message: String = "Must be called from the MainThread",
    throwable: Throwable? = null
): Boolean {
    val isOnMainThread = Looper.getMainLooper().thread == Thread.currentThread()

    if (!isOnMainThread) {
        // With no throwable supplied, a placeholder is used, so the report text ends with "Empty
        // Exception class java.lang.Exception".
        val t = throwable ?: Exception("Empty Exception")

        crashDuringDev().accept(
            IllegalStateException("${message} ${t.message} ${t.javaClass}")
        )
        return false
    }
    return true
}

fun createGlobalErrorConsumer() {
    // Replaces any RxJava error handler set earlier, so it takes effect only after this function
    // runs.
    RxJavaPlugins.setErrorHandler {
        when {
            it is CancellationException || it.cause is CancellationException -> {
                Sawyer.safe.wtf(TAG, it, CallSiteThrowable().stackTraceString)
            }
            it is UndeliverableException -> {
                val cause = it.cause
                // An UndeliverableException caused by an interrupt or an IO error is dropped
                // without any logging; any other cause is only logged.
                if (cause is InterruptedException || cause is IOException) return@setErrorHandler

                crashDuringDev().accept(Exception("Logging in GlobalErrorConsumer", it))
            }
            else -> {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(
                    Thread.currentThread(), it
                )
            }
        }
    }
}
