/*
 * Wraps the draft-creation and edit-publishing GraphQL mutations as suspend calls. Each one awaits
 * the Apollo mutation and passes the response through failOnUnAuthorizedError. It then returns the
 * response data or throws GraphqlDataException when the data is null.
 */
package com.atlassian.android.confluence.core.feature.editpage.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.failOnUnAuthorizedError
import com.atlassian.android.confluence.core.feature.editpage.CreateDraftMutation
import com.atlassian.android.confluence.core.feature.editpage.PublishEditMutation
import com.atlassian.android.confluence.core.type.UpdatePageInput

class DefaultApolloDraftClient(
    private val apolloClient: ApolloClient
) : ApolloDraftClient {

    override suspend fun createDraft(spaceKey: String, title: String, parentId: String?):
            CreateDraftMutation.Data {
        // The nullable parentId is wrapped with Input.optional, while the space key and title are
        // passed as plain values.
        val response = apolloClient.mutate(
            CreateDraftMutation(
                parentId = Input.optional(parentId),
                key = spaceKey,
                title = title
            )
        ).await()
            .failOnUnAuthorizedError()
        // The exception message names the operation and its id. It carries the response errors, or
        // an empty list when there are none.
        return response.data ?: throw GraphqlDataException(
            "graphQL: data from API is null or contains errors, Operation: " +
                    "${response.operation.name().name()}, Id: ${response.operation.operationId()}",
            response.errors ?: emptyList()
        )
    }

    override suspend fun publishEdit(
        remotePageId: Long,
        draft: UpdatePageInput
    ): PublishEditMutation.Data {
        // Only the draft input goes into the mutation. The call is awaited and checked the same
        // way as createDraft.
        val response = apolloClient.mutate(
            PublishEditMutation(draft)
        ).await()
            .failOnUnAuthorizedError()
        return response.data ?: throw GraphqlDataException(
            "graphQL: data from API is null or contains errors, Operation: " +
                    "${response.operation.name().name()}, Id: ${response.operation.operationId()}",
            response.errors ?: emptyList()
        )
    }
}
