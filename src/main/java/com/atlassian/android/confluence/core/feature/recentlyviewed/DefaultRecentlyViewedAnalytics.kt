/*
 * Records a click on a recently viewed list item by packing its page id, position, list size and
 * section into a ListItemClickedEvent and logging it through the injected tracker.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen

/**
 * Default UI Analytics for recently viewed pages.
 */
class DefaultRecentlyViewedAnalytics(
    private val connieUserTracker: ConnieUserTracker
) : RecentlyViewedAnalytics {

    override fun listItemClicked(
        pageId: Long,
        listItemPosition: Int,
        listItemSize: Int,
        section: String
    ) {
        val uiEvent = RecentlyViewedAnalyticEvents.ListItemClickedEvent(
                pageId,
                listItemPosition,
                listItemSize,
                section
        )
        // Each click reported here is logged against Screen.RecentlyVisitedScreen.
        connieUserTracker.logUiWithObject(Screen.RecentlyVisitedScreen, uiEvent)
    }
}
