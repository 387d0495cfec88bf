/*
 * Copies the global sample rate into the traces sampler and treats non-positive rates as unset.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.plugin.configs.AppChromeGlobalConfig

class SentryTracesConfigurer(
    private val appChromeGlobalConfig: AppChromeGlobalConfig,
    private val sentryTracesSampler: SentryTracesSampler
) : Configurer {
    override fun configure() {
        // For example, 0.25 passes through unchanged, while 0.0 or -1.0 becomes null.
        val rate = if (appChromeGlobalConfig.sentryPerformanceMonitoringSampleRate > 0) {
            appChromeGlobalConfig.sentryPerformanceMonitoringSampleRate
        } else {
            null
        }
        sentryTracesSampler.setRate(rate)
    }
}
