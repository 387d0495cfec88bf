/*
 * Fetches one page of starred content through an Apollo GraphQL query, using a numeric offset as
 * the paging cursor. The offset is taken from the load parameters and sent as the after argument.
 * The next cursor is that offset plus the number of nodes returned, or the end marker when no
 * further page is expected.
 */
package com.atlassian.android.confluence.core.feature.starred.provider

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.feature.saves.StarredPagesQuery
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse

class StarredPagesNetworkRequester(private val apolloClient: ApolloClient) :
  PagingNetworkRequester<StarredPagesQuery.Data> {

  override suspend fun requestPageFromNetwork(loadParams: LoadParams): NetworkResponse<CursorUpdates<StarredPagesQuery.Data>> {
    val start = loadParams.toOffset()

    val query = StarredPagesQuery(
      limit = Input.fromNullable(50),
      after = Input.fromNullable(start.toString()),
      query = STARRED_PAGES_QUERY
    )

    val networkResponse = apolloClient.query(query).await().toNetworkResponse()
    val cursorUpdates = networkResponse.data?.let { data ->
      val hasNextPage = data.search?.pageInfo?.hasNextPage ?: true
      val nodeCount = data.search?.nodes?.size ?: 0
      // Example: start 50 with 50 nodes and hasNextPage true gives cursor "100"; zero nodes ends
      // paging even when hasNextPage is true or missing.
      val cursorResult = if (hasNextPage && nodeCount > 0) CursorResult.NewCursor((start + nodeCount).toString()) else CursorResult.End
      CursorUpdates(data, cursorResult)
    }

    // Errors are passed on even when data is null, and the cursor updates are then null too.
    return NetworkResponse(cursorUpdates, networkResponse.errors)
  }

}
