/*
 * Loads one page of starred spaces from the GraphQL backend through Apollo, using string cursors
 * that hold a numeric offset. Each call turns its LoadParams into an offset, queries with a fixed
 * page size of 50, and wraps the result in a NetworkResponse. The next cursor is the current
 * offset plus the number of returned spaces. Errors are passed through even when no data came
 * back.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred.flight

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.space.FavouriteSpacesQuery
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse
import org.joda.time.Duration
import org.joda.time.Instant

class StarredSpaceNetworkRequester(
    private val apolloClient: ApolloClient
) : PagingNetworkRequester<FavouriteSpacesQuery.Data> {

    override suspend fun requestPageFromNetwork(loadParams: LoadParams): NetworkResponse<CursorUpdates<FavouriteSpacesQuery.Data>> {
        val offset = loadParams.toOffset()

        val response = apolloClient.query(FavouriteSpacesQuery(Input.fromNullable(50), Input.fromNullable(offset))).await()
        val networkResponse = response.toNetworkResponse()

        val cursorUpdates = networkResponse.data?.let { favouriteSpacesData ->
            val fragment = response.data?.spaces?.fragments?.paginatedSpaceOverviewListFragment
            // A missing pageInfo counts as having more pages, so paging goes on instead of ending,
            // unless no spaces were returned.
            val hasNextPage = fragment?.pageInfo?.hasNextPage ?: true
            // An empty page ends paging even if hasNextPage is true. For example, offset 50 with
            // 20 nodes gives NewCursor("70").
            val nextCursor = if (hasNextPage && (fragment?.nodes?.size ?: 0) > 0) {
                CursorResult.NewCursor((offset + (fragment?.nodes?.size ?: 0)).toString())
            } else {
                // No more results
                CursorResult.End
            }

            CursorUpdates(
                favouriteSpacesData,
                nextCursor
            )
        }

        // cursorUpdates is null when the response had no data, so only the errors reach the
        // caller.
        return NetworkResponse(cursorUpdates, networkResponse.errors)
    }
}

private fun LoadParams.toOffset(): Int = when (this) {
    LoadParams.Refresh -> 0 // Refresh will always load first page
    is LoadParams.InitialLoad -> appendCursor?.takeIf { !Instant(it.cursorStoreTimeMillis).plus(Duration.standardDays(1)).isBeforeNow }?.cursor?.toInt()
        ?: 0 // Load first page if no cursor or the cursor is older than a day
    is LoadParams.Append -> cursor.toInt()
    is LoadParams.Prepend -> cursor.toInt()
}
