/*
 * Defines the analytics effects the account settings feature can emit, as one sealed family under
 * SettingsEffect, so a `when` over SettingsAnalyticsEffect must cover every case. Each subtype
 * also implements exactly one of ScreenEffect, TrackEffect or UiEffect and carries a screen event
 * plus a prebuilt event payload. The track and UI subtypes also set LogType.Object.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.ToggleAction
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect
import com.atlassian.android.confluence.mobius.analytics.clickedCancelUiEvent
import com.atlassian.android.confluence.mobius.analytics.clickedListItemUiEvent
import com.atlassian.android.confluence.mobius.analytics.flippedToggleUiEvent
import com.atlassian.android.confluence.mobius.analytics.updatedToggleTrackEvent

sealed class SettingsAnalyticsEffect : SettingsEffect() {

    /**
     * Data class equality compares only screen, because screenEvent is declared in the body rather
     * than the constructor.
     */
    data class ScreenShown(val screen: String) : SettingsAnalyticsEffect(), ScreenEffect {
        /**
         * The anonymous ScreenEvent reads screen through a getter, so its name is always the
         * string this effect was built with.
         */
        override val screenEvent: ScreenEvent = object : ScreenEvent {
            override val name: String
                get() = screen
        }
    }

    data class AccountFlippedToggleTrack(
        val action: ToggleAction,
        val actionSubject: String
    ) : SettingsAnalyticsEffect(), TrackEffect {
        override val logType = LogType.Object
        override val screenEvent: ScreenEvent = Screen.AccountScreen
        /**
         * The event is built once, when the effect is constructed, from the two constructor
         * values. Two effects with equal action and actionSubject compare equal.
         */
        override val trackEvent = updatedToggleTrackEvent(action, actionSubject)
    }

    /**
     * As an object, this effect has one shared instance and no parameters.
     */
    object SiteSwitcherSelectedSiteUi : SettingsAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.SiteSwitcherScreen
        override val uiEvent: UiEvent = clickedListItemUiEvent("siteSelected")
        override val logType = LogType.Object
    }

    object SiteSwitcherCancelledUi : SettingsAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.SiteSwitcherScreen
        /**
         * This uses the same "siteSelected" subject as SiteSwitcherSelectedSiteUi, so only the
         * builder distinguishes a cancel from a selection.
         */
        override val uiEvent: UiEvent = clickedCancelUiEvent("siteSelected")
        override val logType = LogType.Object
    }

    data class AccountFlippedToggleUi(
        val action: ToggleAction,
        val actionSubjectId: String
    ) : SettingsAnalyticsEffect(), UiEffect {
        override val logType = LogType.Object
        override val screenEvent: ScreenEvent = Screen.AccountScreen
        override val uiEvent: UiEvent = flippedToggleUiEvent(action, actionSubjectId)
    }

    data class AccountItemClickedUi(
        val actionSubjectId: String
    ) : SettingsAnalyticsEffect(), UiEffect {
        override val logType = LogType.Object
        override val screenEvent: ScreenEvent = Screen.AccountScreen
        override val uiEvent: UiEvent = clickedListItemUiEvent(actionSubjectId)
    }

    data class LocalAuthUserPreferenceDisabledTrack(val reason: Reason) : SettingsAnalyticsEffect(), TrackEffect {
        /**
         * Each value is the exact string sent as the "reason" attribute.
         */
        enum class Reason(val value: String) {
            LOCAL_AUTH_NOT_AVAILABLE_DURING_INITIALIZATION("local auth not available during initialization"),
            AUTHENTICATION_WITH_LOCAL_AUTH_FAILED("authentication with local auth failed")
        }

        override val logType = LogType.Object
        override val screenEvent: ScreenEvent = Screen.AccountScreen
        /**
         * For example, Reason.AUTHENTICATION_WITH_LOCAL_AUTH_FAILED produces action
         * "forceDisabled" on subject "autoLock" with attributes {"reason": "authentication with
         * local auth failed"}.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            action = "forceDisabled",
            actionSubject = "autoLock",
            attributes = mapOf("reason" to reason.value)
        )
    }
}
