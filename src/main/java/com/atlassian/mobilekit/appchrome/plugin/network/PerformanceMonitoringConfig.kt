/*
 * Models performance monitoring as either disabled or enabled, with an optional UrlSanitizer when
 * enabled.
 */
package com.atlassian.mobilekit.appchrome.plugin.network

import com.atlassian.mobilekit.performancemonitoring.UrlSanitizer

sealed class PerformanceMonitoringConfig {
    object Disabled : PerformanceMonitoringConfig()

    /**
     * The sanitizer defaults to null, so Enabled() needs no argument.
     */
    data class Enabled(val urlSanitizer: UrlSanitizer? = null) : PerformanceMonitoringConfig()
}
