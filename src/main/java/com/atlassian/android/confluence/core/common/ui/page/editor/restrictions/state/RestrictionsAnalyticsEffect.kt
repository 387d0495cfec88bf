/*
 * Defines the analytics effects for the page restrictions screen. They extend RestrictionsEffect,
 * so they pass through the same effect stream as save and load. Shown only reports a screen view.
 * The two click effects each build a DataTrackEvent from the page id and the old and new values.
 * They differ only in action name and subject, and only the toggle sets an actionSubjectId.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect

sealed class RestrictionsAnalyticsEffect : RestrictionsEffect() {

    object Shown : RestrictionsAnalyticsEffect(),
        ScreenEffect {

        override val screenEvent: ScreenEvent = Screen.PageRestrictionsScreen
    }

    data class ToggleClicked(
        val pageId: String,
        val oldValue: String,
        val newValue: String
    ) : RestrictionsAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.PageRestrictionsScreen
        /**
         * The event is built once, when the instance is created, from the constructor values. The
         * old and new values go into attributeMap as plain strings under the keys oldValue and
         * newValue.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            actionName = "clicked",
            actionSubject = "toggle",
            objectType = "page",
            objectId = pageId,
            actionSubjectId = "pageRestrictionsToggle",
            attributeMap = mapOf("oldValue" to oldValue, "newValue" to newValue)
        )

        override val logType: LogType = LogType.Object
    }

    data class DoneClicked(
        val pageId: String,
        val oldValue: String,
        val newValue: String
    ) : RestrictionsAnalyticsEffect(), TrackEffect {
        override val screenEvent: ScreenEvent = Screen.PageRestrictionsScreen
        /**
         * Same shape as the toggle event, but with no actionSubjectId.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            actionName = "updated",
            actionSubject = "pageRestrictions",
            objectType = "page",
            objectId = pageId,
            attributeMap = mapOf("oldValue" to oldValue, "newValue" to newValue)
        )
        override val logType: LogType = LogType.Object
    }
}
