/*
 * Defines the analytics effects of the space-creation screen, each tied to the Screen.SpaceCreate
 * screen event. UI effects record the submit click and the first fill of the name and key fields.
 * Track effects record a successful creation and a failure with its error codes. As
 * SpaceCreateEffect subclasses they travel in the same effect sets as CreateSpace and the view
 * effects the updater returns.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state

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

sealed class SpaceCreateAnalyticsEffect : SpaceCreateEffect() {

    /**
     * Screen-view effect that carries only the screen event.
     */
    object Shown : SpaceCreateAnalyticsEffect(), ScreenEffect {
        override val screenEvent: ScreenEvent = Screen.SpaceCreate
    }

    /**
     * Emitted alongside CreateSpace only when a create request is accepted from UserInput, not on
     * every press.
     */
    object CreateClicked : SpaceCreateAnalyticsEffect(), UiEffect {
        override val screenEvent = Screen.SpaceCreate
        override val uiEvent: UiEvent = DataUiEvent(actionName = "clicked", actionSubject = "button", actionSubjectId = "spaceCreateSubmitButton")
        override val logType: LogType = LogType.Object
    }

    /**
     * Emitted on the first non-empty name, not on each edit.
     */
    object NameFilled : SpaceCreateAnalyticsEffect(), UiEffect {
        override val screenEvent = Screen.SpaceCreate
        override val uiEvent: UiEvent = DataUiEvent(actionName = "filled", actionSubject = "text", actionSubjectId = "spaceNameText")
        override val logType: LogType = LogType.Object
    }

    object KeyFilled : SpaceCreateAnalyticsEffect(), UiEffect {
        override val screenEvent = Screen.SpaceCreate
        override val uiEvent: UiEvent = DataUiEvent(actionName = "filled", actionSubject = "text", actionSubjectId = "spaceKeyText")
        override val logType: LogType = LogType.Object
    }

    object Success : SpaceCreateAnalyticsEffect(), TrackEffect {
        override val screenEvent = Screen.SpaceCreate
        override val trackEvent: TrackEvent = DataTrackEvent(actionName = "success", actionSubject = "spaceCreate")
        override val logType: LogType = LogType.Object
    }

    /**
     * Each code defaults to 0, so a Failed built with only the key code still sends all three
     * attributes, the other two as 0.
     */
    data class Failed(
        val keyErrorCode: Int = 0,
        val nameErrorCode: Int = 0,
        val globalErrorCode: Int = 0
    ) : SpaceCreateAnalyticsEffect(),
        TrackEffect {
        override val screenEvent = Screen.SpaceCreate
        override val trackEvent: TrackEvent = DataTrackEvent(
            actionName = "failed",
            actionSubject = "spaceCreate",
            attributeMap = mapOf(
                "keyFieldErrorCode" to keyErrorCode,
                "nameFieldErrorCode" to nameErrorCode,
                "globalErrorCode" to globalErrorCode
            )
        )
        override val logType: LogType = LogType.Object
    }
}
