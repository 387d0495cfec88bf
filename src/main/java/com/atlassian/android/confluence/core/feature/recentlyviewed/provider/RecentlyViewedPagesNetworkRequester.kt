/*
 * Fetches one page of recently viewed pages and blog posts through an Apollo GraphQL query and
 * turns the reply into paging updates. The load parameters become a numeric offset, and that
 * offset goes into a search filter string. The next cursor is the old offset plus the number of
 * nodes received, kept as a string.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class RecentlyViewedPagesNetworkRequester(
    private val apolloClient: ApolloClient
) : PagingNetworkRequester<RecentlyViewedQuery.Data> {

    companion object {
        private const val RECENTLY_VIEWED_CONTENT = "type in (page,blogpost) and id in recentlyViewedContent(%d,%d)"
    }

    override suspend fun requestPageFromNetwork(
        loadParams: LoadParams
    ): NetworkResponse<CursorUpdates<RecentlyViewedQuery.Data>> {
        val offset = loadParams.toOffset()
        val filter = String.format(RECENTLY_VIEWED_CONTENT, 51, offset)
        val query = getQuery(filter, 50)
        val response = apolloClient.query(query).await().toNetworkResponse()

        // When the response has no data, no cursor update is built and only the errors are passed
        // on.
        val cursorData = response.data?.let {
            val hasNextPage = response.data?.search?.pageInfo?.hasNextPage ?: true
            val pageSize = response.data?.search?.nodes?.size ?: 0
            // Paging ends when the server reports no next page or returns no nodes. For example,
            // offset 50 with 20 nodes and a next page gives cursor "70".
            val cursorResult = if (hasNextPage && pageSize > 0) {
                CursorResult.NewCursor((offset + pageSize).toString())
            } else {
                CursorResult.End
            }
            CursorUpdates(it, cursorResult)
        }

        return NetworkResponse(cursorData, response.errors)
    }

    private fun getQuery(filter: String, limit: Int): RecentlyViewedQuery =
            RecentlyViewedQuery(Input.fromNullable(limit), filter)
}
