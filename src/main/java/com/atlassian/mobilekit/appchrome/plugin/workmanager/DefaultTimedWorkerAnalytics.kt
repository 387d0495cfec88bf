/*
 * Reports each timed worker run as an operational "completed worker" event on the anonymous
 * tracker, with the worker's debug name as subject and its elapsed time as an attribute.
 */
package com.atlassian.mobilekit.appchrome.plugin.workmanager

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class DefaultTimedWorkerAnalytics(private val anonymousTracker: AtlassianAnonymousTracking) :
  TimedWorkerAnalytics {

  override fun trackWorkerTime(debugName: String, duration: Long) {
    anonymousTracker.screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
      .operational()
      .action("completed", "worker")
      .setSubjectId(debugName)
      .setAttributes(mapOf("duration" to duration))
      .log()
  }
}
