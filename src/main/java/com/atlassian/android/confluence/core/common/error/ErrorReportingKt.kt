/*
 * Records non-fatal errors. Each report first leaves a breadcrumb with the throwable's class name
 * and the stack trace of a throwable created at the reporting point, then logs the error at wtf
 * level. Throwables in a recognised category go through the safe logger, and any other type goes
 * through the unsafe one.
 */
@file:JvmName("ErrorReportingKt")

package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.common.error.extension.isCallSiteThrowable
import com.atlassian.android.confluence.core.common.error.extension.isGraphQLDataException
import com.atlassian.android.confluence.core.common.error.extension.isHttpError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.extension.isSqlError
import com.atlassian.android.confluence.core.common.error.extension.isStandardRuntimeError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

fun reportNonFatalError(t: Throwable) {
    // The tag defaults to "Error".
    reportNonFatalError(t, "Error")
}

fun reportNonFatalError(t: Throwable, tag: String) {
    Sawyer.safe.recordBreadcrumb("Nonfatal error: ${t.javaClass.name}", mapOf("callSite" to CallSiteThrowable().stackTraceString))
    if (t.isKnownErrorType()) {
        Sawyer.safe.wtf(tag, t, "Nonfatal error")
    } else {
        // Unknown error types go through the unsafe logger.
        Sawyer.unsafe.wtf(tag, t, "Nonfatal error")
    }
}

/**
 * True if the throwable matches any listed category, which decides that it is logged through the
 * safe logger.
 */
private fun Throwable.isKnownErrorType(): Boolean =
    this.isNetworkError() || this.isHttpError() || this.isSqlError() || this.isStandardRuntimeError() || this.isGraphQLDataException() || this.isCallSiteThrowable()
