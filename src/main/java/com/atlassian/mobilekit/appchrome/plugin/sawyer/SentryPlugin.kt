/*
 * Holds the configurer that initialises Sentry for crash reporting.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

class SentryPlugin(
    val sentryConfigurer: SentryConfigurer,
)
