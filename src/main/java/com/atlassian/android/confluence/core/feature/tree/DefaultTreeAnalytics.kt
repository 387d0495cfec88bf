/*
 * Maps tree events to analytics: opening a favourite or other space logs the same space pages
 * screen, and watch or unwatch is tracked under the space actions modal.
 */
package com.atlassian.android.confluence.core.feature.tree

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.TrackAnalyticsEvents

class DefaultTreeAnalytics(
        private val userTracker: ConnieUserTracker
) : TreeAnalytics {

    /**
     * The index is not used, so favourite and other space opens log identical screen events.
     */
    override fun onOpenFavoriteSpace(index: Int) {
        userTracker.logScreen(Screen.SpacePagesScreen)
    }

    override fun onOpenOtherSpace(index: Int) {
        userTracker.logScreen(Screen.SpacePagesScreen)
    }

    override fun onSpaceWatched(spaceId: Long) {
        // The boolean in SpaceWatch separates the two events: true here for a watch, false in
        // onSpaceUnwatched.
        userTracker.logTrackWithContainer(Screen.SpaceActionsModal, TrackAnalyticsEvents.SpaceWatch(spaceId, true))
    }

    override fun onSpaceUnwatched(spaceId: Long) {
        userTracker.logTrackWithContainer(Screen.SpaceActionsModal, TrackAnalyticsEvents.SpaceWatch(spaceId, false))
    }
}
