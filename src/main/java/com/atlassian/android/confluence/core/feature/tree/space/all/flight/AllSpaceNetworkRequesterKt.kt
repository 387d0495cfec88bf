/*
 * Maps load parameters to a numeric space offset. A refresh starts at zero, and appends and
 * prepends parse their cursor. An initial load reuses the stored append cursor only while it is
 * less than a day old.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight

import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import org.joda.time.Duration
import org.joda.time.Instant

internal fun LoadParams.toOffset(): Int = when (this) {
    LoadParams.Refresh -> 0
    is LoadParams.InitialLoad -> appendCursor
        ?.let { cursor ->
            val timePlus24 = Instant(cursor.cursorStoreTimeMillis)
                .plus(Duration.standardDays(1L))
            if (timePlus24.isBeforeNow.not()) {
                cursor.cursor.toInt()
            } else {
                0
            }
        }
        ?: 0
    is LoadParams.Append -> cursor.toInt()
    is LoadParams.Prepend -> cursor.toInt()
}
