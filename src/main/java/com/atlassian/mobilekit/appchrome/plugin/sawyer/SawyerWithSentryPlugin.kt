/*
 * Holds the configurer that sets up Sawyer's Sentry-backed log trees.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

class SawyerWithSentryPlugin(
    val sawyerWithSentryConfigurer: SawyerWithSentryConfigurer,
)
