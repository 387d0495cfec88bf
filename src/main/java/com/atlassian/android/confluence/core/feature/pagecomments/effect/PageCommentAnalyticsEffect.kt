/*
 * Analytics effects for page comments, each implementing one of the UiEffect, ScreenEffect or
 * TrackEffect contracts so an analytics handler can log it. Each subtype fixes the screen it
 * reports. Click and track effects use the view-page screen, delete and resolve use their comment
 * modal screens, and ScreenShown wraps any given screen name. UI and track effects log as
 * LogType.Object, though ClickUiEffect lets callers override it.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentScreen
import com.atlassian.android.confluence.core.feature.pagecomments.analytics.events.PageCommentsUiEvents
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect

sealed class PageCommentAnalyticsEffect : PageCommentEffect() {
    /**
     * Screen and log type are constructor defaults, so a caller may pass other values.
     */
    data class ClickUiEffect(
        val event: PageCommentsUiEvents.ButtonClickEvent,
        override val screenEvent: ScreenEvent = Screen.ViewPageScreen,
        override val logType: LogType = LogType.Object
    ) : PageCommentAnalyticsEffect(), UiEffect {
        /**
         * The button click event is exposed unchanged as the UI event.
         */
        override val uiEvent: UiEvent = event
    }

    data class ScreenShown(val screen: String) : PageCommentAnalyticsEffect(), ScreenEffect {
        /**
         * Anonymous ScreenEvent whose name returns the stored screen string.
         */
        override val screenEvent: ScreenEvent = object : ScreenEvent {
            override val name: String
                get() = screen
        }
    }

    data class TrackPageComment(
        val event: TrackEvent
    ) : PageCommentAnalyticsEffect(), TrackEffect {
        /**
         * Pinned here, unlike ClickUiEffect, so callers cannot choose another screen.
         */
        override val screenEvent: Screen.ViewPageScreen = Screen.ViewPageScreen
        override val trackEvent: TrackEvent = event
        override val logType: LogType = LogType.Object
    }

    data class DeleteClickedUi(
        val comment: PageComment
    ) : PageCommentAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = CommentScreen.DeleteCommentModal
        /**
         * The UI event is built from the comment, so equal comments give equal effects.
         */
        override val uiEvent: UiEvent = PageCommentsUiEvents.DeleteClickedUiEvent(comment)
        override val logType: LogType = LogType.Object
    }

    data class ResolveClickedUi(
        val comment: PageComment
    ) : PageCommentAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = CommentScreen.ResolveCommentModal
        /**
         * Built the same way as the delete event, but paired with the resolve modal screen.
         */
        override val uiEvent: UiEvent = PageCommentsUiEvents.ResolveClickedUiEvent(comment)
        override val logType: LogType = LogType.Object
    }
}
