package com.atlassian.mobilekit.module.engagekit.uistate

import androidx.fragment.app.FragmentActivity
import java.util.UUID

/**
 * Internal Engagekit data class to store information about UI state such as fragmentId and currently tracked activities
 */
internal data class EngagekitUIState(
    var currentlyPresentingActivity: ActivityAndState? = null
) {
    /**
     * This is random per instance. Dialogs carry it as parentId, so dialogs created under another
     * EngagekitUIState never match.
     */
    internal val identifier = UUID.randomUUID().toString()

    internal val activeActivities: Set<FragmentActivity>
        get() = EngagekitActivityProvider.uiActivityTracker.activeActivities

    /**
     * This does nothing when nothing is presenting.
     */
    internal fun resumeActivityPendingDismiss(activity: FragmentActivity) {
        currentlyPresentingActivity?.activityState = ActivityState.PRESENTING
        currentlyPresentingActivity?.activity = activity
    }
}
