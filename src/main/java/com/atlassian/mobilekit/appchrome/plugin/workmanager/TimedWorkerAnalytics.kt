/*
 * Callback that receives a worker's debug name and run duration in milliseconds.
 */
package com.atlassian.mobilekit.appchrome.plugin.workmanager

fun interface TimedWorkerAnalytics {
  fun trackWorkerTime(debugName: String, duration: Long)
}
