/*
 * Sends the GraphQL mutation that posts a reply to an inline comment, and wraps the Apollo result
 * as a NetworkResponse. The container id is read from ContentIdProvider each time a request is
 * made, not when the object is built.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class PageCommentReplyInlineRequester(
    private val apolloClient: ApolloClient,
    private val body: String,
    private val contentIdProvider: ContentIdProvider,
    private val parentCommentId: String
) : NetworkRequester<ReplyInlineCommentMutation.Data> {
    /**
     * incompleteProjections is ignored, so the mutation is built only from the constructor values.
     * await suspends until Apollo delivers the response.
     */
    override suspend fun requestFromNetwork(incompleteProjections: List<Normalizable>): NetworkResponse<ReplyInlineCommentMutation.Data> {
        return apolloClient
            .mutate(
                ReplyInlineCommentMutation(
                    containerId = contentIdProvider.contentId().toString(),
                    parentCommentId = parentCommentId,
                    value = body
                )
            )
            .await()
            .toNetworkResponse()
    }
}
