/*
 * Sends a like for one comment as an Apollo GraphQL mutation and converts the reply into a
 * flight-control NetworkResponse carrying LikeMutation data.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.internal.content.LikeMutation
import com.atlassian.android.confluence.core.type.LikeContentInput
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

/**
 * The comment id is fixed at construction, so each like needs its own instance, which the factory
 * provides by building a new one per call.
 */
class PageCommentLikeRequester(
    private val apolloClient: ApolloClient,
    private val commentId: String
) : NetworkRequester<LikeMutation.Data> {

    override suspend fun requestFromNetwork(
        incompleteProjections: List<Normalizable>
    ): NetworkResponse<LikeMutation.Data> {
        // The id is wrapped in LikeContentInput rather than passed bare, and await suspends until
        // the mutation completes.
        val response = apolloClient.mutate(
            LikeMutation(
                LikeContentInput(commentId)
            )
        ).await()

        return response.toNetworkResponse()
    }
}
