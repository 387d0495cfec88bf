/*
 * Process-wide analytics slot read by TimedWorker on completion; null until configured.
 */
package com.atlassian.mobilekit.appchrome.plugin.workmanager

object TimedWorkerAnalyticsProvider {

  var analytics: TimedWorkerAnalytics? = null
}
