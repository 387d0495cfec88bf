/*
 * Unsafe log tree that reports only throwables to Sentry, and only as SanitizedException copies,
 * so message text is never sent.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

import com.atlassian.mobilekit.infrastructure.logging.LogTree
import com.atlassian.mobilekit.infrastructure.logging.LoggingPriority
import io.sentry.Sentry

class UnSafeReleaseTree : LogTree() {

    override fun isLoggable(priority: LoggingPriority): Boolean {
        return priority == LoggingPriority.ASSERT
    }

    override fun log(priority: LoggingPriority, tag: String, message: String?, t: Throwable?) {
        if (Sentry.isEnabled()) {
            // Without a throwable, nothing is sent.
            if (t != null) {
                val sanitizedException = SanitizedException(t)
                // For example, tag "Db" with an IOException produces "Db: SanitizedException for
                // java.io.IOException".
                captureExceptionAndMessage(sanitizedException, "$tag: SanitizedException for ${t.javaClass.name}")
            }
        }
    }
}
