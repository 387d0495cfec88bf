/*
 * Defines the task change entry point and the debounce window, in milliseconds, used for sending
 * updates.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.ui

import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task

internal const val TASK_UPDATE_DELAY = 500L

interface TaskPresenter {
    fun taskChanged(task: Task, onTaskUpdateFailed: () -> Unit = {})
}
