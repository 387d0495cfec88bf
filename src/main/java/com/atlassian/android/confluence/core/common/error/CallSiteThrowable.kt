package com.atlassian.android.confluence.core.common.error

import java.io.PrintWriter
import java.io.StringWriter

/**
 * A throwable that is not meant to be thrown. It captures the stack trace of the
 * originating caller.
 */
class CallSiteThrowable : Throwable("The stacktrace at the callsite was") {

    /**
     * Returns what printStackTrace would print: the message line, then the frames captured at
     * construction.
     */
    val stackTraceString: String get() {
        val sw = StringWriter()

        printStackTrace(PrintWriter(sw))

        return sw.toString()
    }
}
