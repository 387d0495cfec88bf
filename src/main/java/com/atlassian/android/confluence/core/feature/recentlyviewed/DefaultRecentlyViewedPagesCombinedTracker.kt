/*
 * Implements the recently viewed tracker by forwarding calls. started, loaded and fail go to the
 * home screen tab apdex tracker for the RECENT tab, and the lifecycle owner is passed straight to
 * trackApdex. List item clicks go to the user tracker as a UI event for the recently visited
 * screen.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed

import androidx.lifecycle.LifecycleOwner

import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.HomeTabs

class DefaultRecentlyViewedPagesCombinedTracker(
    private val homeScreenTabApdexTracker: HomeScreenTabApdexTracker,
    private val connieUserTracker: ConnieUserTracker
) : RecentlyViewedPagesCombinedTracker {

    override fun started(lifecycleOwner: LifecycleOwner) {
        // Apdex info for the VIEW_WORK task, with a null second argument and a single flightCache
        // attribute set to true.
        val apdexInfo = ApdexInfo(
            ConfluenceSessionApdexTracker.Task.VIEW_WORK,
            null,
            mapOf(
                "flightCache" to true
            )
        )
        homeScreenTabApdexTracker.trackApdex(lifecycleOwner, HomeTabs.RECENT, apdexInfo)
    }

    override fun loaded() {
        homeScreenTabApdexTracker.onDataLoaded()
    }

    override fun fail(e: Throwable) {
        homeScreenTabApdexTracker.onErrored(e)
    }

    override fun listItemClicked(
        pageId: Long,
        listItemPosition: Int,
        listItemSize: Int,
        section: String
    ) {
        // Passes all four click details unchanged inside a ListItemClickedEvent.
        connieUserTracker.logUiWithObject(
            Screen.RecentlyVisitedScreen,
            RecentlyViewedAnalyticEvents.ListItemClickedEvent(
                targetPageId = pageId,
                listItemPosition = listItemPosition,
                listItemSize = listItemSize,
                section = section
            )
        )
    }
}
