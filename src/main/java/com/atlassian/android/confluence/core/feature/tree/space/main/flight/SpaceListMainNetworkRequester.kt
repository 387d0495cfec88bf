/*
 * Fetches the main spaces query through Apollo and wraps its data in a cursor update that always
 * marks the end of paging, so the list never asks for a second page. Apollo errors are passed
 * through alongside the data.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main.flight

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.space.SpacesMainQuery
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class SpaceListMainNetworkRequester(private val apolloClient: ApolloClient) : PagingNetworkRequester<SpacesMainQuery.Data> {
    /**
     * loadParams is not read. Every request asks for the same fixed numbers of favorite and recent
     * spaces.
     */
    override suspend fun requestPageFromNetwork(loadParams: LoadParams) =
            apolloClient.query(SpacesMainQuery(favoriteCount = Input.fromNullable(STAR_COUNT), recentCount = Input.fromNullable(RECENT_COUNT)))
                .await()
                .toNetworkResponse()
                .let {
                    // When the response has no data, only the errors are forwarded. Otherwise
                    // appendCursor End tells the pager there is no next page.
                    NetworkResponse(data = it.data?.let { data ->
                        CursorUpdates(
                                item = data,
                                appendCursor = CursorResult.End
                        )
                    }, errors = it.errors)
                }

    companion object {
        /**
         * Passed as favoriteCount and recentCount in the query.
         */
        const val STAR_COUNT = 5
        const val RECENT_COUNT = 15
    }
}
