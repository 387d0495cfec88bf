/*
 * Builds space list trackers that share one set of user, experience and apdex trackers. The
 * screen, the optional apdex task and the experiences are given for each call, so each list screen
 * gets its own tracker over the same services.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker

class DefaultSpaceListCombinedTrackerFactory(
    private val userTracker: ConnieUserTracker,
    private val experienceTracker: ExperienceTracker,
    private val apdexTracker: HomeScreenTabApdexTracker
) : SpaceListCombinedTrackerFactory {
    override fun buildFor(
        screen: Screen,
        apdexTask: ConfluenceSessionApdexTracker.Task?,
        tasks: List<SpaceListExperience>
    ): SpaceListCombinedTracker {
        // A new tracker each call; nothing is cached between calls.
        return DefaultSpaceListCombinedTracker(
            screen,
            apdexTask,
            tasks,
            userTracker,
            experienceTracker,
            apdexTracker
        )
    }
}
