/*
 * Routes view-page analytics to three sinks. Track events (page viewed, watched, liked, space
 * unwatched, delete-modal outcome) go to the track-events logger. Clicks go to the UI-events
 * logger. Modal and search screen views go to the user tracker as screens. Each method only
 * forwards its argument and holds no state, so callers need no call order.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.ViewPageTrackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ui.ViewPageUiEventsLogger
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest

class ViewPageAnalytics(
    private val userTracker: ConnieUserTracker,
    private val viewPageTrackEventsLogger: ViewPageTrackEventsLogger,
    private val viewPageUiEventsLogger: ViewPageUiEventsLogger
) {
    /**
     * ViewPageLoadingStateAnalyticsDispatcher calls this when the loading store emits a finished
     * state that differs from the last finished one.
     */
    fun logPageViewTrackEvent() {
        viewPageTrackEventsLogger.trackPageViewed()
    }

    fun logPageWatchTrackEvent(isWatched: Boolean) {
        viewPageTrackEventsLogger.trackPageWatched(isWatched)
    }

    fun logSpaceUnwatchTrackEvent(spaceId: Long) {
        viewPageTrackEventsLogger.trackSpaceUnwatched(spaceId)
    }

    fun logLikeTrackEvent(likeRequest: LikeRequest) {
        viewPageTrackEventsLogger.trackPageLiked(likeRequest)
    }

    /**
     * isConfirmed is passed through unchanged, so one track event covers both outcomes of the
     * delete modal.
     */
    fun trackDeletePageModalAction(isConfirmed: Boolean) {
        viewPageTrackEventsLogger.trackDeletePageModalAction(isConfirmed)
    }

    fun logPageLikedUserUiEvent() {
        viewPageUiEventsLogger.logPageLikedUserUiEvent()
    }

    fun logCreatePageMenuItemClickedUiEvent() {
        viewPageUiEventsLogger.logCreatePageMenuItemClickedUiEvent()
    }

    fun logEditMenuItemClickedUiEvent(pageId: String) {
        viewPageUiEventsLogger.logEditMenuItemClickedUiEvent(pageId)
    }

    fun logMoveMenuItemClickedUiEvent(pageId: String) {
        viewPageUiEventsLogger.logMoveMenuItemClickedUiEvent(pageId)
    }

    fun logEditButtonClickedUiEvent(pageId: String) {
        viewPageUiEventsLogger.logEditButtonClickedUiEvent(pageId)
    }

    fun logPageStarredUiEvent(isStarred: Boolean) {
        viewPageUiEventsLogger.logPageStarredClickedEvent(isStarred)
    }

    /**
     * These three log screen views, not events, through the user tracker using ViewPage screen
     * constants.
     */
    fun trackPageActionsModal() {
        userTracker.logScreen(ViewPage.PageActionsModal)
    }

    fun trackDeletePageModal() {
        userTracker.logScreen(ViewPage.DeletePublishedPageModal)
    }

    fun trackSearch() {
        userTracker.logScreen(ViewPage.SearchScreen)
    }

}
