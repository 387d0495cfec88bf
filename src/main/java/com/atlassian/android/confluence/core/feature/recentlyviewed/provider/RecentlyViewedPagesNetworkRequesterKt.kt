/*
 * Turns paging load parameters into the integer offset that the recently viewed network requester
 * puts into its search filter.
 */
@file:JvmName("RecentlyViewedPagesNetworkRequesterKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.confluence.core.flightcontrol.paging.LoadParams

import org.joda.time.Duration
import org.joda.time.Instant

// A saved append cursor is reused only if it was stored less than a day ago.
internal fun LoadParams.toOffset() =
        when (this) {
            LoadParams.Refresh -> 0
            is LoadParams.InitialLoad -> appendCursor?.let { savedCursor ->
                val storeTimePlusOneDay = Instant(savedCursor.cursorStoreTimeMillis) + Duration.standardDays(1L)
                // A cursor saved more than 24 hours ago makes the initial load restart from offset
                // 0.
                if (storeTimePlusOneDay.isBeforeNow) {
                    0
                } else {
                    // Cursors are kept as decimal strings, and toInt throws NumberFormatException
                    // on anything else.
                    savedCursor.cursor.toInt()
                }
            } ?: 0
            is LoadParams.Append -> cursor.toInt()
            is LoadParams.Prepend -> cursor.toInt()
        }
