/*
 * Routes each task change to a presenter of its own, which is created the first time that task
 * changes and then kept. As a result, the debounce applies to each task separately rather than
 * across tasks.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.ui

import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.UniqueTaskId

class MultipleTaskPresenter(
    private val singleTaskPresenterFactory: SingleTaskPresenterFactory,
    private val taskPresenters: MutableMap<UniqueTaskId, SingleTaskPresenter> = mutableMapOf()
) : TaskPresenter {

    override fun taskChanged(task: Task, onTaskUpdateFailed: () -> Unit) {
        val uniqueId = task.uniqueId
        // Tasks with the same ids but a different checked state map to the same presenter. Entries
        // are never removed from the map.
        var taskPresenter = taskPresenters[uniqueId]

        if (taskPresenter == null) {
            taskPresenter = singleTaskPresenterFactory.createAndInit()
            taskPresenters[uniqueId] = taskPresenter
        }

        taskPresenter.taskChanged(task, onTaskUpdateFailed)
    }
}
