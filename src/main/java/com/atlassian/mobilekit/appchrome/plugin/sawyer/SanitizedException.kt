/*
 * Rebuilds an exception chain as SanitizedExceptions whose messages name only the original class,
 * while keeping the original stack traces.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

class SanitizedException(message: String?, cause: Throwable?) : Throwable(message, cause)

fun SanitizedException(exception: Throwable): SanitizedException = SanitizedException(
    "Captured stacktrace of ${exception.javaClass.name}",
    exception.sanititzedCause(),
).apply {
    stackTrace = exception.stackTrace
}

/**
 * A cause equal to the throwable itself yields null, which ends the recursion.
 */
private fun Throwable.sanititzedCause() = cause?.let { cause ->
    if (cause != this) {
        SanitizedException(cause)
    } else {
        null
    }
}
