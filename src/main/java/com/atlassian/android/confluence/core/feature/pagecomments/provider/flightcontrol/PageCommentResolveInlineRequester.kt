/*
 * Sends the GraphQL mutation that resolves an inline comment and turns the Apollo result into a
 * NetworkResponse.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class PageCommentResolveInlineRequester(
    private val apolloClient: ApolloClient,
    private val commentId: String
) : NetworkRequester<ResolveInlineCommentMutation.Data> {
    override suspend fun requestFromNetwork(incompleteProjections: List<Normalizable>): NetworkResponse<ResolveInlineCommentMutation.Data> {
        // The boolean argument is always true. incompleteProjections is not used, so each call
        // sends the same request for this commentId.
        return apolloClient.mutate(
            ResolveInlineCommentMutation(commentId, true)
        ).await().toNetworkResponse()
    }
}
