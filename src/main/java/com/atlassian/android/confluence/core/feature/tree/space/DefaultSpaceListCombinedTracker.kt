/*
 * Sends the analytics for one space list screen: screen views, clicks, star changes and the
 * success or failure of its load. Each list experience passed in is started by started and ended
 * by loaded or fail, so those calls must come in that order. Apdex timing is done only when
 * apdexTask is not null. UI and track events are logged against the screen given at build time.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.HomeTabs
import com.atlassian.android.confluence.core.feature.spacecreate.analytics.EmptySpacesCreateClickedEvent
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent

class DefaultSpaceListCombinedTracker(
    private val screen: Screen,
    private val apdexTask: ConfluenceSessionApdexTracker.Task?,
    private val tasks: List<SpaceListExperience>,
    private val userTracker: ConnieUserTracker,
    private val experienceTracker: ExperienceTracker,
    private val apdexTracker: HomeScreenTabApdexTracker
) : SpaceListCombinedTracker {
    /**
     * The origin attribute is "locationPicker" when the list is used to pick a location, otherwise
     * "default".
     */
    override fun screenEvent(isLocationPicker: Boolean) {
        userTracker.logScreenWithAttributes(
            screenEvent = screen,
            attributes = mapOf("origin" to if (isLocationPicker) "locationPicker" else "default")
        )
    }

    /**
     * Starts every experience in tasks; an empty list starts none.
     */
    override fun started(lifecycleOwner: LifecycleOwner) {
        tasks.forEach { experienceTracker.start(it) }
        // apdexTask only turns timing on or off here: the task reported is always VIEW_SPACES,
        // whatever value apdexTask holds.
        apdexTask?.let {
            apdexTracker.trackApdex(
                lifecycleOwner,
                HomeTabs.TREE,
                ApdexInfo(ConfluenceSessionApdexTracker.Task.VIEW_SPACES, null, emptyMap())
            )
        }
    }

    /**
     * Marks each experience that started began as a success, and stops apdex timing when it is on.
     */
    override fun loaded() {
        tasks.forEach { experienceTracker.success(it) }
        apdexTask?.let { apdexTracker.onDataLoaded() }
    }

    /**
     * Each experience fails with the same wrapped throwable, and apdex records the raw one.
     */
    override fun fail(e: Throwable) {
        tasks.forEach { experienceTracker.fail(it, ErrorFromThrowable(e, "")) }
        apdexTask?.let { apdexTracker.onErrored(e) }
    }

    /**
     * For example, a click on space 42 gives attributes section = that section's value and spaceId
     * = 42.
     */
    override fun spaceClicked(spaceId: Long, section: SpaceSection) {
        userTracker.logUiWithContainer(
            screen,
            DataUiEvent(
                actionName = "clicked",
                actionSubject = "listItem",
                attributeMap = mapOf("section" to section.value, "spaceId" to spaceId),
                actionSubjectId = "space"
            )
        )
    }

    override fun seeAllClicked(section: SpaceSection) {
        userTracker.logUiWithContainer(
            screen,
            DataUiEvent(
                actionSubjectId = "seeAllSpaces",
                attributeMap = mapOf("section" to section.value),
                actionName = "clicked",
                actionSubject = "link"
            )
        )
    }

    /**
     * starred true logs "starred", false logs "unstarred"; the id is sent as a string.
     */
    override fun starUnstarSuccess(spaceId: Long, starred: Boolean) {
        userTracker.logTrackWithContainer(
            screen,
            DataTrackEvent(
                actionName = if (starred) "starred" else "unstarred",
                actionSubject = "space",
                actionSubjectId = spaceId.toString()
            )
        )
    }

    override fun createSpaceButtonClicked() {
        userTracker.logUiWithContainer(
            screen,
            DataUiEvent(
                actionName = "clicked",
                actionSubject = "button",
                actionSubjectId = "createASpaceButton",
            )
        )
    }

    override fun emptySpacesSpaceCreateClicked() {
        // Logged against Screen.SpacesScreen, not the screen this tracker was built for.
        userTracker.logUiWithObject(Screen.SpacesScreen, EmptySpacesCreateClickedEvent)
    }
}
