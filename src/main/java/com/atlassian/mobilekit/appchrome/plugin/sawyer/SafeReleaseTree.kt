/*
 * Sentry-backed safe log tree that reports only ASSERT priority as loggable. While Sentry is
 * disabled, it drops both log calls and breadcrumbs.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

import com.atlassian.mobilekit.infrastructure.logging.LoggingPriority
import com.atlassian.mobilekit.infrastructure.logging.SafeLogTree
import io.sentry.Breadcrumb
import io.sentry.Sentry

class SafeReleaseTree : SafeLogTree() {

    override fun isLoggable(priority: LoggingPriority): Boolean {
        return priority == LoggingPriority.ASSERT
    }

    override fun log(priority: LoggingPriority, tag: String, message: String?, t: Throwable?) {
        if (Sentry.isEnabled()) {
            when {
                // The message is cut before the first occurrence of the exception's class name.
                // For example, tag "Net" with "Load failed java.io.IOException: x" sends "Net:
                // Load failed".
                message != null && t != null -> message
                    .split(t.javaClass.name)
                    .firstOrNull()
                    ?.trim()
                    .let {
                        captureExceptionAndMessage(t, "$tag: $it")
                    }
                // A message alone is sent as a plain Sentry message, and a call with neither
                // message nor throwable sends nothing.
                message != null -> Sentry.captureMessage("$tag: $message")
                t != null -> captureExceptionAndMessage(t, "$tag: Nonfatal error for ${t.javaClass.name}")
            }
        }
    }

    /**
     * Each map entry becomes breadcrumb data, and no priority check applies here.
     */
    override fun recordBreadcrumb(message: String, data: Map<String, String>) {
        if (Sentry.isEnabled()) {
            val breadcrumb = Breadcrumb(message)
            data.forEach {
                breadcrumb.setData(it.key, it.value)
            }
            Sentry.addBreadcrumb(breadcrumb)
        }
    }
}
