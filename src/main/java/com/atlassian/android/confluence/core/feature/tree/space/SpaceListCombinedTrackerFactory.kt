/*
 * Builds a SpaceListCombinedTracker for a given screen, an optional apdex task and the loading
 * experiences it should track.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.Screen

interface SpaceListCombinedTrackerFactory {
    fun buildFor(
        screen: Screen,
        task: ConfluenceSessionApdexTracker.Task?,
        experiences: List<SpaceListExperience>
    ): SpaceListCombinedTracker
}
