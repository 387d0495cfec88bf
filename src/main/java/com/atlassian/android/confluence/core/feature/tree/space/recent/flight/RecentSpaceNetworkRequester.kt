/*
 * Fetches the recently viewed spaces through Apollo as one page for the paging framework. The
 * query takes no arguments, so loadParams is unused, and any returned data is wrapped with
 * CursorResult.End.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.space.RecentSpacesQuery
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class RecentSpaceNetworkRequester(
    private val apolloClient: ApolloClient
) : PagingNetworkRequester<RecentSpacesQuery.Data> {
    override suspend fun requestPageFromNetwork(loadParams: LoadParams): NetworkResponse<CursorUpdates<RecentSpacesQuery.Data>> {
        val call = apolloClient.query(RecentSpacesQuery())
        val response = call.await().toNetworkResponse()
        // Errors are passed through even when data is null; then no cursor update is built and
        // only the errors remain.
        return NetworkResponse(
            response.data?.let {
                // CursorResult.End marks this as the final page, since the query has no cursor
                // argument to ask for another.
                CursorUpdates(it, CursorResult.End)
            },
            response.errors
        )
    }
}
