/*
 * Implements the global config by asking the feature flag client for each setting every time a
 * property is read, because both are custom getters rather than stored values. Each lookup passes
 * a default: monitoring off, and a sample rate of 0.0.
 */
package com.atlassian.mobilekit.appchrome.plugin.configs

import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

class AppChromeGlobalConfigImpl(
    private val featureFlagClient: FeatureFlagClient
) : AppChromeGlobalConfig {

    override val sentryPerformanceMonitoring: Boolean
        get() = featureFlagClient.getInitialFlagValue(
            BooleanKey(APP_CHROME_SENTRY_PERFORMANCE_MONITORING_FF),
            false
        )

    override val sentryPerformanceMonitoringSampleRate: Double
        get() = featureFlagClient.getInitialFlagValue(
            DoubleKey(APP_CHROME_SENTRY_PERFORMANCE_MONITORING_SAMPLE_RATE_FF),
            0.0
        )

    private companion object {
        // These strings are the remote flag keys; renaming them changes which flags the getters
        // above read.
        private const val APP_CHROME_SENTRY_PERFORMANCE_MONITORING_FF = "sentry-performance-monitoring"
        private const val APP_CHROME_SENTRY_PERFORMANCE_MONITORING_SAMPLE_RATE_FF = "sentry-performance-monitoring-sample-rate"
    }
}
