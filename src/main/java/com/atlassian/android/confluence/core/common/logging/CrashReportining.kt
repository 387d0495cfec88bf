/*
 * Sends a message to Sentry, doing nothing when Sentry is disabled.
 */
package com.atlassian.android.confluence.core.common.logging

import io.sentry.Sentry

fun logToCrashReporting(message: String) {
    if (Sentry.isEnabled()) {
        Sentry.captureMessage(message)
    }
}
