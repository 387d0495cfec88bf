/*
 * Sends the GraphQL mutation that creates a footer comment, either on the current content or as a
 * reply to another comment, and wraps the Apollo response as a network response.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

/**
 * Each instance carries the inputs for exactly one creation: the comment body and an optional
 * parent comment id. A null parent id creates a comment that is not a reply.
 */
class PageCommentCreateRequester(
    private val apolloClient: ApolloClient,
    private val body: String,
    private val contentIdProvider: ContentIdProvider,
    private val parentCommentId: String?
) : NetworkRequester<CreateFooterCommentMutation.Data> {

    /**
     * The incomplete projections are ignored. The container id is read from contentIdProvider when
     * the request runs, not when the instance is built. The call suspends until Apollo returns.
     */
    override suspend fun requestFromNetwork(
        incompleteProjections: List<Normalizable>
    ): NetworkResponse<CreateFooterCommentMutation.Data> =
        apolloClient
            .mutate(
                CreateFooterCommentMutation(
                    containerId = contentIdProvider.contentId().toString(),
                    parentCommentId = Input.fromNullable(parentCommentId),
                    value = body
                )
            )
            .await()
            .toNetworkResponse()
}
