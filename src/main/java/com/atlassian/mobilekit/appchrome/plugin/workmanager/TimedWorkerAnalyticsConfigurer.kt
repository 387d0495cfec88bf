/*
 * Installs the given analytics into TimedWorkerAnalyticsProvider when configure runs, replacing
 * any earlier value.
 */
package com.atlassian.mobilekit.appchrome.plugin.workmanager

import com.atlassian.mobilekit.appchrome.Configurer

class TimedWorkerAnalyticsConfigurer(private val analytics: TimedWorkerAnalytics) : Configurer {

  override fun configure() {
    TimedWorkerAnalyticsProvider.analytics = analytics
  }
}
