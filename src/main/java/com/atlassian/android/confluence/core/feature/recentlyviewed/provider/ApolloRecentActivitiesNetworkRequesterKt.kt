/*
 * Maps each kind of load request to the cursor string sent with the recent-activity query.
 */
@file:JvmName("ApolloRecentActivitiesNetworkRequesterKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import org.joda.time.Duration
import org.joda.time.Instant

private const val TAG = "ApolloRecentActivitiesNetworkRequester"

/**
 * Converts the [LoadParams] into a [String] representing the cursor value
 * to be used for the next page's query operation.
 */
fun LoadParams.getLastItemCursor(): String = when (this) {
    LoadParams.Refresh -> ""
    is LoadParams.InitialLoad -> {
        // A cached cursor is reused only within one day of being stored. For example, one stored
        // at 09:00 Monday is still used at 08:59 Tuesday. After 09:00 Tuesday, or with no cached
        // cursor, the result is the same empty string Refresh gives.
        val initialLoadCachedCursor = appendCursor
        initialLoadCachedCursor?.let {
            val cursorDate = Instant(initialLoadCachedCursor.cursorStoreTimeMillis)
            val storeTimePlusOneDay = cursorDate.plus(Duration.standardDays(1))
            when {
                storeTimePlusOneDay.isBeforeNow -> ""
                else -> it.cursor
            }
        } ?: ""
    }
    is LoadParams.Append -> cursor
    is LoadParams.Prepend -> cursor
}
