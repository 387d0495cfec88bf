/*
 * Analytics effects for the value prop screen, each describing one screen, UI or track event
 * through the matching effect interface. Because they are ValuePropEffects, the loop emits them
 * like any other effect.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValueProp
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect

sealed class ValuePropAnalyticsEffect : ValuePropEffect() {
    /**
     * Builds an anonymous ScreenEvent whose name is copied from Screen.ValueProp.
     */
    object Shown : ValuePropAnalyticsEffect(), ScreenEffect {
        override val screenEvent: ScreenEvent = object : ScreenEvent {
            override val name: String = Screen.ValueProp.name
        }
    }

    /**
     * Reports a click on the next button as an object-typed UI event.
     */
    object NextClicked : ValuePropAnalyticsEffect(), UiEffect {
        override val screenEvent = Screen.ValueProp
        override val uiEvent: UiEvent = DataUiEvent(
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "nextButton"
        )
        override val logType: LogType = LogType.Object
    }

    /**
     * Built for each page shown. The event's subject id is the value prop's name, and autoScrolled
     * goes into the attributes, so ValuePropShown(p, true) carries autoScrolled = true. Because
     * this is a data class, two instances with the same arguments are equal.
     */
    data class ValuePropShown(val valueProp: ValueProp, val autoScrolled: Boolean) : ValuePropAnalyticsEffect(),
        TrackEffect {
        override val screenEvent = Screen.ValueProp
        override val trackEvent: TrackEvent = DataTrackEvent(
            action = "shown",
            actionSubject = "valueProposition",
            actionSubjectId = valueProp.name,
            attributes = mapOf("autoScrolled" to autoScrolled)
        )
        override val logType: LogType = LogType.Object
    }
}
