/*
 * Declares the apdex lifecycle for each app task: start begins timing, then stop, error or cancel
 * ends it, while app init has its own stop call.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.android.confluence.LaunchIntent

interface ConfluenceSessionApdexTracker {

  /**
   * Each constant's value is the string key handed to the underlying session tracker.
   */
  enum class Task(val value: String) {
    // Views
    VIEW_WORK("confluence.work.view"),
    VIEW_SPACES("confluence.spaces.view"),
    VIEW_PAGE_TREE("confluence.pageTree.view"),
    VIEW_NOTIFICATIONS("confluence.notifications.view"),
    VIEW_SAVED("confluence.saved.view"),
    VIEW_SEARCH_RESULT("confluence.search.view"),
    VIEW_LOGIN("confluence.login.view"),
    VIEW_PAGE("confluence.page.view"),

    // Comments
    CREATE_COMMENT("confluence.comment.create"),
    EDIT_COMMENT("confluence.comment.edit"),

    // Page
    CREATE_PAGE("confluence.page.create"),
    EDIT_PAGE("confluence.page.edit"),

    // Init
    APP_INIT("confluence.app.init"),
  }

  enum class TaskId(val value: String) {
    LEGACY("legacy"),
    FABRIC("fabric"),
    UNKNOWN("unknown")
  }

  fun start(task: Task)
  fun stop(
    task: Task,
    taskId: TaskId?,
    metaData: Map<String, Any>
  )

  /**
   * Ends a task as failed; the error is recorded alongside the given metadata.
   */
  fun error(
    task: Task,
    taskId: TaskId?,
    metaData: Map<String, Any>,
    error: Throwable
  )

  fun cancel(task: Task)
  fun newLaunchIntent(intent: LaunchIntent, task: Task)
  /**
   * Takes no task argument because it always reports APP_INIT.
   */
  fun stopAppInit(metaData: Map<String, Any>)
}
