package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.common.error.extension.isCallSiteThrowable
import com.atlassian.android.confluence.core.common.error.extension.isGraphQLDataException
import com.atlassian.android.confluence.core.common.error.extension.isHttpError
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.extension.isSqlError
import com.atlassian.android.confluence.core.common.error.extension.isStandardRuntimeError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * An alias of [reportNonFatalError(t: Throwable, tag: String)], using the tag "Error"
 */
fun reportNonFatalError(t: Throwable) {
    reportNonFatalError(t, "Error")
}

/**
 * Reports this throwable as a non fatal error, by default with the tag "Error".
 */
@JvmName("reportThisNonFatalError")
fun Throwable.reportNonFatalError(tag: String = "Error") {
    reportNonFatalError(this, tag)
}

/**
 * Reports a non fatal error. This records a breadcrumb with the call site of the report.
 * @param tag tag of the log entry
 */
fun reportNonFatalError(t: Throwable, tag: String) {
    // network errors and logout errors are not logged
    Sawyer.safe.recordBreadcrumb("Nonfatal error: ${t.javaClass.name}", mapOf("callSite" to CallSiteThrowable().stackTraceString))

    // The breadcrumb is recorded before this check, so skipped network and logout errors still
    // leave their call site.
    if (t.isNetworkError() || t.isLogoutError()) {
        return
    }
    // Any errors that may contain user sensitive data should use Sawyer.unsafe
    if (t.isSafeToLog()) {
        Sawyer.safe.wtf(tag, t, "Nonfatal error")
    } else {
        Sawyer.unsafe.wtf(tag, t, "Nonfatal error")
    }
}

/**
 * Only these kinds go to the safe log. Any other throwable may carry user data and is sent to the
 * unsafe log.
 */
private fun Throwable.isSafeToLog() =
    this.isHttpError()
        || this.isSqlError()
        || this.isStandardRuntimeError()
        || this.isGraphQLDataException()
        || this.isCallSiteThrowable()
