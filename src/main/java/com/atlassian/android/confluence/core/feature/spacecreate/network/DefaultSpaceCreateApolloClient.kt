/*
 * Runs the page-view GraphQL query for a content id and reports whether the response counts
 * exactly one content item.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toDeferred
import com.atlassian.android.confluence.core.feature.viewpage.TriggerPageViewQuery

class DefaultSpaceCreateApolloClient(
    private val apolloClient: ApolloClient
) : SpaceCreateApolloClient {
    override suspend fun triggerPageViewed(id: Long): Boolean {
        val query = TriggerPageViewQuery(id.toString())
        val response = apolloClient.query(query).toDeferred().await()
        // Null data or null content compares unequal to 1, so the result is false.
        return response.data?.content?.count == 1
    }
}
