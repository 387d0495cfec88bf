/*
 * Fetches a page's ancestors with a GraphQL query and returns the response data, or throws when
 * the data is absent. The numeric id is sent as a string, and failOnUnAuthorizedError is applied
 * to the awaited response before the data is checked.
 */
package com.atlassian.android.confluence.core.feature.tree.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.feature.pagetree.AncestorsQuery

class ApolloPageAncestorsClient(private val apolloClient: ApolloClient) : PageAncestorsClient {

    override suspend fun getPageAncestors(id: Long): AncestorsQuery.Data {
        val query = AncestorsQuery(id.toString())
        val response = apolloClient.query(query).await().failOnUnAuthorizedError()

        val data = response.data
        if (data != null) {
            return data
        } else {
            // The message names the operation and its id so the failed request can be identified.
            val message = "graphQL: data from API is null or contains errors, " +
                "Operation: ${response.operation.name().name()}, " +
                "Id: ${response.operation.operationId()}"
            // The response errors are passed along, or an empty list when the response carries
            // none.
            throw GraphqlDataException(message, response.errors ?: emptyList())
        }
    }
}
