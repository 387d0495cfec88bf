/*
 * Sends the GraphQL mutation that deletes one comment by id and converts the awaited Apollo
 * response into a network response.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.comments.DeleteCommentMutation
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class PageCommentDeleteRequester(
    private val apolloClient: ApolloClient,
    private val commentId: String
) : NetworkRequester<DeleteCommentMutation.Data> {

    /**
     * The incomplete projections are ignored. The comment id is sent as the original string,
     * whereas the delete post processor parses the same id to a Long.
     */
    override suspend fun requestFromNetwork(
        incompleteProjections: List<Normalizable>
    ): NetworkResponse<DeleteCommentMutation.Data> {
        return apolloClient
            .mutate(DeleteCommentMutation(commentId = commentId))
            .await()
            .toNetworkResponse()
    }
}
