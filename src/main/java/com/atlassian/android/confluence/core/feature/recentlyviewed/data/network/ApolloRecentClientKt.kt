/*
 * Holds the recently viewed query template and a String extension that wraps an already formatted
 * query string, plus a limit, into a RecentlyViewedQuery.
 */
@file:JvmName("ApolloRecentClientKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.data.network

import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery

/**
 * String.format fills the two %d slots, and DefaultRecentClient passes limit + 1 and then start.
 */
internal const val RECENTLY_VIEWED_CONTENT = "type in (page,blogpost) and id in recentlyViewedContent(%d,%d)"

internal fun String.getQuery(
    limit: Int
) = RecentlyViewedQuery(
    limit = Input.fromNullable(limit),
    query = this
)
