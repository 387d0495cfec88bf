/*
 * Sends an edited comment body to the server as an Apollo GraphQL mutation, then converts Apollo's
 * response into the flight-control NetworkResponse that carries the update result.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class PageCommentEditRequester(
    private val apolloClient: ApolloClient,
    private val commentId: String,
    private val body: String
) : NetworkRequester<UpdateCommentMutation.Data> {

    override suspend fun requestFromNetwork(
        incompleteProjections: List<Normalizable>
    ): NetworkResponse<UpdateCommentMutation.Data> {
        // The comment id and body go into UpdateCommentMutation unchanged, and await suspends the
        // coroutine until Apollo finishes instead of blocking the thread.
        val response = apolloClient.mutate(UpdateCommentMutation(commentId, body))
            .await()
        return response.toNetworkResponse()
    }
}
