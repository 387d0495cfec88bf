/*
 * Fetches one content item's emoji reactions over Apollo GraphQL and turns the response into a
 * ReactionContentResult. The query takes the object ARI's resource id and type plus the container
 * ARI's resource id. The awaited response passes through failOnUnAuthorizedError before anything
 * else looks at it. A null data payload throws GraphqlDataException carrying any errors. Otherwise
 * error status codes are checked before the node list, so a 403 wins over returned content.
 */
package com.atlassian.android.confluence.core.feature.reactions.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.external.graphql.getStatusCode
import com.atlassian.android.confluence.core.feature.reactions.ReactionsQuery
import com.atlassian.mobilekit.module.reactions.ReactionAri
import java.net.HttpURLConnection

class ApolloReactionContentClient(
    private val apolloClient: ApolloClient
) : ReactionContentClient {

    override suspend fun fetchContentReactions(reactionAri: ReactionAri): ReactionContentResult {
        // toContentType throws UnsupportedOperationException for resource types other than page,
        // blog or comment, so such ARIs fail before any request is sent.
        val query = ReactionsQuery(
            reactionAri.objectAri.resourceId,
            reactionAri.objectAri.resourceType.toContentType(),
            reactionAri.containerAri.resourceId
        )
        val response = apolloClient.query(query).await().failOnUnAuthorizedError()

        // This branch throws rather than returning, so the if-expression only yields a value from
        // the else branch.
        return if (response.data == null) {
            throw GraphqlDataException(
                "graphQL: data from API is null or contains errors, Operation: " +
                    "${response.operation.name().name()}, Id: ${response.operation.operationId()}",
                response.errors ?: emptyList()
            )
        } else {
            val errors = response.errors ?: emptyList()
            val data = response.data!!
            when {
                // A 403 yields Forbidden whether or not content nodes came back alongside it.
                errors.any { it.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN } ->
                    ReactionContentResult.Forbidden
                // Missing or empty nodes give ContentNotFound. This also guards toReactions, which
                // needs exactly one node.
                data.content?.nodes.isNullOrEmpty() -> ReactionContentResult.ContentNotFound
                else -> ReactionContentResult.Success(data.toReactions(reactionAri))
            }
        }
    }
}
