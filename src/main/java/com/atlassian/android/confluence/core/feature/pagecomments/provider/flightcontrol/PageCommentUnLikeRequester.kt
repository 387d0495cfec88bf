/*
 * Sends the GraphQL unlike mutation for a comment and wraps the awaited Apollo result as a
 * NetworkResponse.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.internal.content.UnLikeMutation
import com.atlassian.android.confluence.core.type.LikeContentInput
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class PageCommentUnLikeRequester(
    private val apolloClient: ApolloClient,
    private val commentId: String
) : NetworkRequester<UnLikeMutation.Data> {
    /**
     * The comment id is passed as LikeContentInput's contentId. incompleteProjections is ignored,
     * and await suspends until Apollo responds.
     */
    override suspend fun requestFromNetwork(incompleteProjections: List<Normalizable>): NetworkResponse<UnLikeMutation.Data> {
        return apolloClient
            .mutate(UnLikeMutation(LikeContentInput(contentId = commentId)))
            .await()
            .toNetworkResponse()
    }
}
