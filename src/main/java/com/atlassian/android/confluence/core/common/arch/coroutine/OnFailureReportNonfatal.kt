package com.atlassian.android.confluence.core.common.arch.coroutine

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler for fire-and-forget coroutines: an uncaught failure is reported as a non-fatal
 * error instead of crashing the app.
 */
object OnFailureReportNonfatal :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        reportNonFatalError(exception)
    }
}
