/*
 * Defines the analytics effects for the restrictions screen, each tied to RestrictionsScreen: a UI
 * event for a toggle click, a screen view, and a track event for an updated restriction. Each data
 * class builds its event once, from its page id and its old and new values.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect

sealed class RestrictionsAnalyticsEffect: RestrictionsEffect() {
    data class ToggleClicked(
        val pageId: String,
        val oldValue: String,
        val newValue: String
    ) : RestrictionsAnalyticsEffect(), UiEffect {

        override val screenEvent = RestrictionsScreen

        /**
         * The attribute map holds the old and new restriction names exactly as the updater passes
         * them, under the keys oldValue and newValue.
         */
        override val uiEvent = DataUiEvent(
            objectType = "page",
            objectId = pageId,
            actionName = "clicked",
            actionSubject = "toggle",
            actionSubjectId = "pageRestrictionsToggle",
            attributeMap = mapOf("oldValue" to oldValue, "newValue" to newValue)
        )

        override val logType = LogType.Object
    }

    /**
     * Carries only the screen event, with no page id or attributes.
     */
    object Shown : RestrictionsAnalyticsEffect(), ScreenEffect {
        override val screenEvent = RestrictionsScreen
    }

    data class RestrictionsUpdated(
        val pageId: String,
        val oldValue: String,
        val newValue: String
    ) : RestrictionsAnalyticsEffect(), TrackEffect {

        override val screenEvent = RestrictionsScreen

        /**
         * Built when the effect is constructed. When no save was needed, the updater passes the
         * same name for both values.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            objectType = "page",
            objectId = pageId,
            actionName = "updated",
            actionSubject = "pageRestrictions",
            attributeMap = mapOf("oldValue" to oldValue, "newValue" to newValue)
        )

        override val logType = LogType.Object
    }
}
