/*
 * Declares the network contract for setting one inline task's status, emitting the mutation's
 * response data as a Single.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.data.network

import com.atlassian.android.confluence.core.feature.viewpage.task.SetTaskStatusMutation
import com.atlassian.android.confluence.core.type.TaskStatus

import io.reactivex.Single

interface ApolloTaskClient {
    fun updateTask(contentId: String, taskId: String, status: TaskStatus): Single<SetTaskStatusMutation.Data>
}
