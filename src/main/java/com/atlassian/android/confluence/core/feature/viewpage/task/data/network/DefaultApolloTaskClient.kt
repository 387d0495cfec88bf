/*
 * Sends a task status change to the server as a GraphQL mutation through the Apollo client. It
 * wraps the three arguments in one input object and exposes the result as an Rx Single.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxMutation
import com.atlassian.android.confluence.core.feature.viewpage.task.SetTaskStatusMutation
import com.atlassian.android.confluence.core.type.InlineTasksInput
import com.atlassian.android.confluence.core.type.TaskStatus

import io.reactivex.Single

class DefaultApolloTaskClient(
    private val apolloClient: ApolloClient
) : ApolloTaskClient {
    /**
     * The arguments go into InlineTasksInput in this order: content id, task id, status.
     */
    override fun updateTask(
        contentId: String,
        taskId: String,
        status: TaskStatus
    ): Single<SetTaskStatusMutation.Data> =
        apolloClient.rxMutation(
            SetTaskStatusMutation(
                InlineTasksInput(contentId, taskId, status)
            )
        )

}
