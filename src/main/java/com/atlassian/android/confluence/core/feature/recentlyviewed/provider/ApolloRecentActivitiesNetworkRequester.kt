/*
 * Fetches one page of the user's recent activity with a GraphQL query and turns it into paging
 * updates. requestPageFromNetwork works out the cursor from the load parameters and builds the
 * query with the site's cloud id and the event types the site config allows. It then awaits the
 * Apollo response, maps its edges into RecentsPageOverview items, drops trashed ones and picks the
 * next cursor. Any errors on the response are returned alongside the parsed data, even when that
 * data is null.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentsPageOverview
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.hasNextPage
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.lastSeenTimestamp
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.pageOverview
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.result
import com.atlassian.android.confluence.core.feature.recents.MyActivitiesQuery
import com.atlassian.android.confluence.core.type.ActivityEventType
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.paging.CursorResult
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import com.atlassian.confluence.core.flightcontrol.toNetworkResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class ApolloRecentActivitiesNetworkRequester(
    private val apolloClient: ApolloClient,
    private val siteConfig: SiteConfig,
    site: Site
) : PagingNetworkRequester<List<RecentsPageOverview>> {

    override suspend fun requestPageFromNetwork(loadParams: LoadParams): NetworkResponse<CursorUpdates<List<RecentsPageOverview>>> {
        val lastItemCursor = loadParams.getLastItemCursor()
        // Each query asks for 50 items after the given cursor.
        val query = getQuery(lastItemCursor, cloudId, eventTypes())
        val apolloResponse = apolloClient
            .query(query)
            .await()

        val response = apolloResponse.toNetworkResponse()
        // When the response has no data, the result is null and the caller gets only the response
        // errors.
        val fromNetworkResponse = response.data?.let { queryData ->
            // queryData from here refers to the root of our MyActivitiesQuery.Data json tree
            val all = queryData.result // my_activities.all json node
            // Null edges are removed here, and edges without a page overview are removed next, so
            // neither makes the whole page fail.
            val edges = all?.edges?.filterNotNull() // my_activities.all.edges json node

            // Extracts the pagedItems from the response
            val pagedItems = edges?.map { edge ->
                edge.pageOverview?.let { RecentsPageOverview(edge.lastSeenTimestamp, it) }
            }?.filterNotNull() ?: emptyList()

            val filteredItems = pagedItems.filter { it.isNotTrashed() }

            // For example, 50 parsed items with 3 trashed leaves 47 returned and reports an
            // InvalidRecentsException for 3; the page itself still succeeds.
            val totalInvalidDocuments = pagedItems.size - filteredItems.size
            if (totalInvalidDocuments > 0) {
                val error = InvalidRecentsException(totalInvalidDocuments)
                Sawyer.safe.wtf(
                    "ApolloRecentActivitiesNetworkRequester",
                    error,
                    error.message
                )
            }

            // Constructs new CursorUpdates from the parsed items and the cursor of the last edge
            val newCursor = when {
                // A next cursor is issued only when the server reports another page and the edge
                // list was present. It comes from the last non-null edge, even if that edge's page
                // overview was dropped.
                queryData.hasNextPage && edges != null -> CursorResult.NewCursor(
                    // The cursor of the last edge is used to fetch the next page
                    edges.last().cursor // cursor from the edge
                )
                else -> CursorResult.End
            }
            CursorUpdates(filteredItems, newCursor)
        }

        return NetworkResponse(
            fromNetworkResponse,
            response.errors
        )
    }

    /**
     * Taken from the site once at construction and reused for every query.
     */
    val cloudId = site.cloudId

    /**
     * VIEWED is always requested; EDITED is added only when collab editing is on in the site
     * config.
     */
    private fun eventTypes(): List<ActivityEventType> {
        val types = if (siteConfig.collabEdit) {
            listOf(ActivityEventType.VIEWED, ActivityEventType.EDITED)
        } else {
            listOf(ActivityEventType.VIEWED)
        }

        return types
    }

    private fun getQuery(start: String, cloudId: String, eventTypes: List<ActivityEventType>): MyActivitiesQuery {
        val pageSize = 50
        return MyActivitiesQuery(pageSize, start, cloudId, eventTypes)
    }
}
