/*
 * Reports each home tab selection in two ways: it logs the matching screen to the user tracker,
 * then starts the matching session apdex task. Each of the four tabs maps to exactly one screen
 * and one task, so both when blocks must cover every tab.
 */
package com.atlassian.android.confluence.core.feature.home

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker.Task
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive

class CombinedTabHostAnalytics(
    private val confluenceApdexTracker: ConfluenceSessionApdexTracker,
    private val userTracker: ConnieUserTracker
) : TabHostAnalytics {
    /**
     * Analytics are logged before the apdex timer starts.
     */
    override fun trackTabSelected(tab: HomeTabs) {
        trackInAnalytics(tab)
        startApdexForTab(tab)
    }

    private fun trackInAnalytics(tabs: HomeTabs) {
        // Calling exhaustive() uses the when as a value, so a new HomeTabs entry without a branch
        // fails to compile instead of being skipped.
        when (tabs) {
            HomeTabs.RECENT -> userTracker.logScreen(Screen.RecentlyVisitedScreen)
            HomeTabs.TREE -> userTracker.logScreen(Screen.SpacesScreen)
            HomeTabs.STARRED -> userTracker.logScreen(Screen.SavedScreen)
            HomeTabs.NOTIFICATIONS -> userTracker.logScreen(Screen.NotificationsScreen)
        }.exhaustive()
    }

    private fun startApdexForTab(tab: HomeTabs) {
        val task = when (tab) {
            HomeTabs.RECENT -> Task.VIEW_WORK
            HomeTabs.TREE -> Task.VIEW_SPACES
            HomeTabs.STARRED -> Task.VIEW_SAVED
            HomeTabs.NOTIFICATIONS -> Task.VIEW_NOTIFICATIONS
        }
        confluenceApdexTracker.start(task)
    }
}
