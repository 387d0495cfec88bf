/*
 * Declares the contract for fetching one page of recently viewed content, delivered as an Rx
 * Single of query data.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.data.network

import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery
import io.reactivex.Single

interface ApolloRecentClient {
    fun getRecentlyViewedContent(
        start: Int,
        limit: Int
    ): Single<RecentlyViewedQuery.Data>
}
