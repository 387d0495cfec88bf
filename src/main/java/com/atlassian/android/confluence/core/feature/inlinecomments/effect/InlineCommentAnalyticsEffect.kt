/*
 * Analytics effects that the inline comment loop emits beside its feature effects, each tied to
 * the view page screen and the object log type.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effect

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect

/**
 * Subclassing InlineCommentEffect lets the updater return these through the same effect type as
 * the others.
 */
sealed class InlineCommentAnalyticsEffect : InlineCommentEffect() {
    /**
     * The screen and log type are constants, so every instance reports the view page screen
     * whatever event it wraps.
     */
    data class InlineCommentUiEvent(
        val event: UiEvent
    ) : InlineCommentAnalyticsEffect(), UiEffect {

        override val screenEvent: Screen.ViewPageScreen = Screen.ViewPageScreen
        override val uiEvent: UiEvent = event
        override val logType: LogType = LogType.Object
    }

    data class TrackInlineComment(
        val event: TrackEvent
    ) : InlineCommentAnalyticsEffect(), TrackEffect {

        override val screenEvent: Screen.ViewPageScreen = Screen.ViewPageScreen
        override val trackEvent: TrackEvent = event
        override val logType: LogType = LogType.Object
    }
}
