/*
 * Adapts the app's apdex interface to the shared session tracker, passing each task's string value
 * instead of the enum.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.android.confluence.LaunchIntent
import com.atlassian.mobilekit.appchrome.plugin.analytics.SessionApdexTracker

class ConfluenceSessionApdexTrackerImpl(
  private val apdexTracker: SessionApdexTracker
) : ConfluenceSessionApdexTracker {
  override fun start(task: ConfluenceSessionApdexTracker.Task) {
    apdexTracker.start(task.value)
  }

  override fun stop(
    task: ConfluenceSessionApdexTracker.Task,
    taskId: ConfluenceSessionApdexTracker.TaskId?,
    metaData: Map<String, Any>
  ) {
    // A null task id is passed on as null rather than replaced with a default.
    apdexTracker.stop(task.value, taskId?.value, metaData)
  }

  override fun error(
    task: ConfluenceSessionApdexTracker.Task,
    taskId: ConfluenceSessionApdexTracker.TaskId?,
    metaData: Map<String, Any>,
    error: Throwable
  ) {
    // Errors are reported through stop, not a separate failure call, with the throwable's text
    // added under an "error" key that overrides any existing entry.
    val carryOver = metaData + ("error" to error.toString())
    apdexTracker.stop(task.value, taskId?.value, carryOver)
  }

  override fun cancel(task: ConfluenceSessionApdexTracker.Task) {
    apdexTracker.cancel(task.value)
  }

  override fun newLaunchIntent(
    intent: LaunchIntent,
    task: ConfluenceSessionApdexTracker.Task
  ) {
    apdexTracker.newLaunchIntent(intent, task.value)
  }

  override fun stopAppInit(metaData: Map<String, Any>) {
    // App init uses the tracker's cold-init stop rather than the plain stop.
    apdexTracker.stopAppColdInit(ConfluenceSessionApdexTracker.Task.APP_INIT.value, metaData)
  }
}
