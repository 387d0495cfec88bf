/*
 * Defines the analytics effects for the suggested-spaces screen as subclasses of
 * SuggestedSpacesEffect, so they can be emitted wherever ordinary effects are. Each variant
 * implements ScreenEffect, UiEffect or TrackEffect and fixes its event at construction, with
 * screen SuggestedSpaces. Every variant except Shown uses log type Object and an attributes map
 * built from its constructor argument.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect

/**
 * Sealed, so every analytics variant is declared here and a when over them can be exhaustive.
 */
sealed class SuggestedSpacesAnalyticsEffect : SuggestedSpacesEffect() {
    /**
     * Screen-view effect with no data; it sets only the screen event, with no log type or
     * attributes.
     */
    object Shown : SuggestedSpacesAnalyticsEffect(),
        ScreenEffect {
        override val screenEvent: ScreenEvent = Screen.SuggestedSpaces
    }

    /**
     * Next-button click: the selected count goes into the attributes under spaces_selected_count,
     * so 3 selected spaces gives {spaces_selected_count=3}.
     */
    data class SuggestedSpacesNextClicked(private val noOfSpacesSelected: Int) : SuggestedSpacesAnalyticsEffect(),
        UiEffect {
        override val screenEvent: ScreenEvent = Screen.SuggestedSpaces
        override val logType: LogType = LogType.Object

        companion object {
            const val NO_OF_SPACES_SELECTED = "spaces_selected_count"
        }

        /**
         * Built once when the object is created, so the count is captured at construction time.
         */
        override val uiEvent: UiEvent = DataUiEvent(
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "suggestedSpacesNextButton",
            attributes = mapOf(
                NO_OF_SPACES_SELECTED to noOfSpacesSelected
            )
        )
    }

    /**
     * Successful fetch of the list; the number of suggestions loaded is sent as
     * suggested_spaces_count, which is 0 for an empty list.
     */
    data class SuggestedSpacesLoaded(private val suggestedSpacesCount: Int) : SuggestedSpacesAnalyticsEffect(),
        TrackEffect {
        override val screenEvent: ScreenEvent = Screen.SuggestedSpaces
        override val logType: LogType = LogType.Object

        companion object {
            const val NO_OF_SPACES_LOADED = "suggested_spaces_count"
        }

        /**
         * The outcome sits in actionSubject (success) rather than action, which stays fetch for
         * both load outcomes.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            actionSubjectId = "suggestedSpacesList",
            action = "fetch",
            actionSubject = "success",
            attributes = mapOf(
                NO_OF_SPACES_LOADED to suggestedSpacesCount
            )
        )
    }

    /**
     * Failed fetch; handledGlobally is public and reported unchanged as the handledGlobally
     * attribute.
     */
    data class SuggestedSpacesLoadingFailed(val handledGlobally: Boolean) : SuggestedSpacesAnalyticsEffect(),
        TrackEffect {
        override val screenEvent: ScreenEvent = Screen.SuggestedSpaces
        override val logType: LogType = LogType.Object

        override val trackEvent: TrackEvent = DataTrackEvent(
            actionSubjectId = "suggestedSpacesList",
            action = "fetch",
            actionSubject = "failed",
            attributes = mapOf(
                "handledGlobally" to handledGlobally
            )
        )
    }

    /**
     * Successful fav-and-watch; flavorDisplayed is sent under flavor_displayed, whereas the
     * failure case sends handledGlobally.
     */
    data class FavAndWatchSuccessful(private val flavorDisplayed: String) : SuggestedSpacesAnalyticsEffect(),
        TrackEffect {
        override val screenEvent: ScreenEvent = Screen.SuggestedSpaces
        override val logType: LogType = LogType.Object

        override val trackEvent: TrackEvent = DataTrackEvent(
            actionSubjectId = "favAndWatch",
            action = "fetch",
            actionSubject = "success",
            attributes = mapOf(
                "flavor_displayed" to flavorDisplayed
            )
        )
    }

    /**
     * Mirrors SuggestedSpacesLoadingFailed and differs only in actionSubjectId favAndWatch, so the
     * two failures are told apart by that id.
     */
    data class FavAndWatchFailed(val handledGlobally: Boolean) : SuggestedSpacesAnalyticsEffect(),
        TrackEffect {
        override val screenEvent: ScreenEvent = Screen.SuggestedSpaces
        override val logType: LogType = LogType.Object

        override val trackEvent: TrackEvent = DataTrackEvent(
            actionSubjectId = "favAndWatch",
            action = "fetch",
            actionSubject = "failed",
            attributes = mapOf(
                "handledGlobally" to handledGlobally
            )
        )
    }
}
