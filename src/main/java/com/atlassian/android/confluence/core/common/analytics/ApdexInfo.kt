/*
 * Pairs an apdex task with its metadata and a task-id source; the secondary constructor wraps a
 * nullable id as a fixed source.
 */
package com.atlassian.android.confluence.core.common.analytics

data class ApdexInfo(
    val task: ConfluenceSessionApdexTracker.Task,
    val taskIdProvider: TaskIdProvider = TaskIdProvider.Id(),
    val meta: Map<String, Any>
) {

  constructor(
    task: ConfluenceSessionApdexTracker.Task,
    taskId: ConfluenceSessionApdexTracker.TaskId?,
    meta: Map<String, Any>
  ) : this(task, TaskIdProvider.Id(taskId), meta)

  val taskId: ConfluenceSessionApdexTracker.TaskId?
    get() {
      // The getter stores nothing, so a lazy provider is invoked again on every read of taskId.
      return when (val p = taskIdProvider) {
        is TaskIdProvider.Id -> p.taskId
        is TaskIdProvider.LazyId -> p.provider()
      }
    }
}
