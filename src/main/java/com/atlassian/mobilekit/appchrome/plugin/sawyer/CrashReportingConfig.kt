/*
 * Crash-reporting setting whose only variant, Enabled, carries the Sentry DSN.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

sealed class CrashReportingConfig {
    data class Enabled(val sentryDsn: String, val environment: String?) : CrashReportingConfig()
}
