/*
 * Fetches one page of spaces through a GraphQL query and turns the reply into cursor-based paging
 * updates. The starting offset comes from the load parameters. The next append cursor is that
 * offset plus the number of spaces returned, stored as a string so later loads can parse it back
 * into an offset.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.space.AllSpacesQuery
import com.atlassian.android.confluence.core.feature.space.AllSpacesQuery.Data
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class AllSpaceNetworkRequester(private val apolloClient: ApolloClient) :
    PagingNetworkRequester<Data> {

    override suspend fun requestPageFromNetwork(loadParams: LoadParams): NetworkResponse<CursorUpdates<Data>> {
        // The offset counts the spaces already loaded, so the query asks for PAGE_SIZE spaces
        // starting there.
        val offset = loadParams.toOffset()
        val apolloResponse = apolloClient.query(
            AllSpacesQuery(
                Input.fromNullable(PAGE_SIZE),
                Input.fromNullable(offset)
            )
        ).await()

        val networkResponse = apolloResponse.toNetworkResponse()

        return NetworkResponse(
            data = networkResponse.data?.let { data ->
                CursorUpdates(
                    item = data,
                    appendCursor = apolloResponse.data?.spaces?.fragments?.paginatedSpaceOverviewListFragment.let {
                        // A response without page info counts as having more pages, so paging
                        // continues rather than stopping early, unless no spaces were returned.
                        val hasNextPage = it?.pageInfo?.hasNextPage ?: true
                        // A missing node list counts as zero spaces, which ends paging.
                        val queryResultSize = it?.nodes?.size ?: 0
                        if (hasNextPage && queryResultSize > 0) {
                            // Example: offset 40 with 40 spaces returned and more pages left gives
                            // cursor "80" for the next append.
                            CursorResult.NewCursor((offset + queryResultSize).toString())
                        } else {
                            CursorResult.End
                        }
                    }
                )
            },
            errors = networkResponse.errors
        )
    }

    companion object {
        /**
         * Number of spaces requested per page.
         */
        private const val PAGE_SIZE = 40
    }
}
