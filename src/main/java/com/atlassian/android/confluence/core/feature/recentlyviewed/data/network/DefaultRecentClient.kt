/*
 * Implements ApolloRecentClient by formatting the query template, wrapping the result in a
 * RecentlyViewedQuery and running it through the Apollo client as a Single.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.data.network

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery
import io.reactivex.Single

internal class DefaultRecentClient(private val apolloClient: ApolloClient) :
    ApolloRecentClient {

    override fun getRecentlyViewedContent(
        start: Int,
        limit: Int
    ): Single<RecentlyViewedQuery.Data> {
        // The template receives limit + 1 and then start, while the query's own limit stays at
        // limit; for example, start 0 and limit 25 format recentlyViewedContent(26,0) with a query
        // limit of 25.
        return String
            .format(RECENTLY_VIEWED_CONTENT, limit + 1, start)
            .getQuery(limit)
            .executeQuery()
    }

    private fun RecentlyViewedQuery.executeQuery() = apolloClient.rxQuery(this)
}
