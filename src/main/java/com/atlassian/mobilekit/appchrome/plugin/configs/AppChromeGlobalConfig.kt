/*
 * Exposes the Sentry performance monitoring switch and its sampling rate as read-only settings.
 */
package com.atlassian.mobilekit.appchrome.plugin.configs

interface AppChromeGlobalConfig {
    val sentryPerformanceMonitoring: Boolean
    val sentryPerformanceMonitoringSampleRate: Double
}
