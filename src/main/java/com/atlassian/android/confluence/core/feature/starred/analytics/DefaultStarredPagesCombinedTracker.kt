/*
 * Routes Starred tab events to two trackers. Load timing goes to the home-screen tab Apdex
 * tracker, where started opens a measurement for the STARRED tab and loaded or fail report its
 * outcome. User actions go to the user tracker under the saved screen: list row clicks are logged
 * as UI events and star toggles as track events.
 */
package com.atlassian.android.confluence.core.feature.starred.analytics

import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.HomeTabs
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent

class DefaultStarredPagesCombinedTracker(
    private val homeScreenTabApdexTracker: HomeScreenTabApdexTracker,
    private val connieUserTracker: ConnieUserTracker
) : StarredPagesCombinedTracker {

    override fun started(lifecycleOwner: LifecycleOwner) {
        // Starts Apdex timing for the STARRED tab as the VIEW_SAVED task, with null for the second
        // argument and a flightCache attribute set to true.
        homeScreenTabApdexTracker.trackApdex(
            lifecycleOwner,
            HomeTabs.STARRED,
            ApdexInfo(
                ConfluenceSessionApdexTracker.Task.VIEW_SAVED,
                null,
                mapOf("flightCache" to true)
            )
        )
    }

    override fun loaded() {
        homeScreenTabApdexTracker.onDataLoaded()
    }

    override fun fail(e: Throwable) {
        homeScreenTabApdexTracker.onErrored(e)
    }

    override fun listItemClicked(pageId: Long, listItemPosition: Int, listItemSize: Int) {
        connieUserTracker.logUiWithObject(
            Screen.SavedScreen,
            StarredPagesAnalyticEvents.ListItemClickedEvent(pageId, listItemPosition, listItemSize)
        )
    }
    override fun starUnstarSuccess(pageId: Long, starred: Boolean) {
        // A true starred flag logs the action as starred and false as unstarred; page id 42
        // becomes objectId "42".
        val actionName = if(starred) "starred" else "unstarred"
        connieUserTracker.logTrackWithContainer(
            Screen.SavedScreen,
            DataTrackEvent(
                actionName = actionName,
                actionSubject = "page",
                objectType = "page",
                objectId = pageId.toString()
            )
        )

    }

}
