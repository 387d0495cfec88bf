/*
 * Maps load parameters to the numeric offset used by the starred query, and holds the search
 * expression the query sends.
 */
package com.atlassian.android.confluence.core.feature.starred.provider

import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import org.joda.time.Duration
import org.joda.time.Instant

internal fun LoadParams.toOffset(): Int =
  when (this) {
    // A refresh always restarts from the first result.
    LoadParams.Refresh -> 0
    // A saved append cursor is only reused within a day of being stored.
    is LoadParams.InitialLoad -> appendCursor
      ?.takeUnless { Instant(it.cursorStoreTimeMillis).plus(Duration.standardDays(1)).isBeforeNow }
      ?.cursor?.toInt()
      ?: 0
    is LoadParams.Append -> cursor.toInt()
    is LoadParams.Prepend -> cursor.toInt()
  }

/**
 * Pages and blog posts starred by the current user, ordered by favourite descending.
 */
internal const val STARRED_PAGES_QUERY =
  "type in (page,blogpost) and favourite=currentUser() order by favourite desc"
