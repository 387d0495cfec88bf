/*
 * Initialises the Sentry Android SDK only when crash reporting is Enabled, using its DSN and
 * environment. It wires in the supplied traces sampler, before-send and before-breadcrumb
 * callbacks, and fragment lifecycle tracking. For any other config Sentry stays uninitialised, so
 * the Sentry.isEnabled checks in the release trees skip all reporting.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

import android.app.Application
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.plugin.sentry.BeforeBreadcrumbCallback
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryBeforeSendCallback
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryTracesSampler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.sentry.android.core.SentryAndroid
import io.sentry.android.fragment.FragmentLifecycleIntegration

class SentryConfigurer(
    private val crashReportingConfig: CrashReportingConfig,
    private val application: Application,
    private val sentryTracesSampler: SentryTracesSampler,
    private val sentryBeforeSendCallback: SentryBeforeSendCallback,
    private val sentryBeforeBreadcrumb: BeforeBreadcrumbCallback,
) : Configurer {

    override fun configure() {
        // The type check smart-casts the config, giving access to sentryDsn and environment inside
        // the init block.
        if (crashReportingConfig is CrashReportingConfig.Enabled) {
            Sawyer.safe.d("SentryConfigurer", "Initialising Sentry...")
            SentryAndroid.init(application) {
                it.dsn = crashReportingConfig.sentryDsn
                it.environment = crashReportingConfig.environment
                it.isEnableAutoSessionTracking = true
                it.tracesSampler = sentryTracesSampler
                // Automatic activity transactions are switched off along with their auto-finish,
                // so activity tracing happens only where started explicitly.
                it.isEnableActivityLifecycleTracingAutoFinish = false
                it.isEnableAutoActivityLifecycleTracing = false
                it.beforeSend = sentryBeforeSendCallback
                it.beforeBreadcrumb = sentryBeforeBreadcrumb
                // Both flags enable fragment lifecycle breadcrumbs and automatic fragment tracing.
                it.addIntegration(FragmentLifecycleIntegration(application, true, true))
            }
        }
    }
}
