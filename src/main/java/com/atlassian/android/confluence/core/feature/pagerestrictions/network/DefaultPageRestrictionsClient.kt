/*
 * Sends an UpdatePageRestrictionsMutation through Apollo for one page and returns its data
 * payload. The domain restrictions are converted by the injected PageRestrictionsInputFactory. The
 * awaited response then passes through failOnUnAuthorizedError before its data is checked for
 * null.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictions
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.feature.editpage.UpdatePageRestrictionsMutation
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsInputFactory

class DefaultPageRestrictionsClient(
    private val apolloClient: ApolloClient,
    private val pageRestrictionsInputFactory: PageRestrictionsInputFactory
) : PageRestrictionsClient {
    override suspend fun updatePageRestrictions(
        pageId: String, pageRestrictions: PageRestrictions
    ): UpdatePageRestrictionsMutation.Data {
        val response = apolloClient.mutate(
            UpdatePageRestrictionsMutation(
                pageId = pageId, restrictions = pageRestrictionsInputFactory.from(pageRestrictions)
            )
        ).await()
            .failOnUnAuthorizedError()
        // A null data payload becomes a GraphqlDataException. Its message carries the operation
        // name and id, and it holds the response errors, or an empty list when the response has
        // none.
        return response.data ?: throw GraphqlDataException(
            "graphQL: data from API is null or contains errors, Operation: " +
                response.operation.name().name() + ", Id: " + response.operation.operationId(),
            response.errors.orEmpty()
        )
    }
}
