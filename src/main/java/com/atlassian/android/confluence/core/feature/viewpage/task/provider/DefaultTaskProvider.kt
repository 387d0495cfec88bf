/*
 * Adapts a Task model to the network client by turning its ids into strings and its status text
 * into the enum.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.provider

import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.ApolloTaskClient
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task
import com.atlassian.android.confluence.core.type.TaskStatus

import io.reactivex.Completable

class DefaultTaskProvider(
    private val apolloTaskClient: ApolloTaskClient
) : TaskProvider {

    /**
     * The taskListId is passed as the content id. ignoreElement drops the response data, so
     * callers see only completion or the error.
     */
    override fun updateTask(task: Task): Completable =
        apolloTaskClient.updateTask(
            task.taskListId.toString(),
            task.taskId.toString(),
            TaskStatus.valueOf(task.status)
        ).ignoreElement()

}
