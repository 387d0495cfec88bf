/*
 * Turns search-screen actions into analytics calls, all bound to one shared SearchSession. Each
 * log method builds a fresh event object from that session, so the session id is read at call
 * time: after resetSessionId() the next event carries the new id. Every method except the dwell
 * one logs against Screen.SearchScreen. The dwell method uses the view-page screen and the
 * space/page container instead. The last three methods report the search experience's start, abort
 * and failure to the ExperienceTracker rather than the user tracker.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceTracker

class DefaultSearchEventsLogger(
    private val searchSession: SearchSession,
    private val tracker: ConnieUserTracker,
    private val experienceTracker: ExperienceTracker
) : SearchEventsLogger {

    override fun logSearchScreenOpened() {
        // Screen views carry only the session id attribute, built here rather than taken from an
        // event class.
        tracker.logScreenWithAttributes(
            Screen.SearchScreen,
            mapOf(SEARCH_SESSION_ID to searchSession.getSessionId)
        )
    }

    override fun logSearchRequestMade() {
        tracker.logTrackWithObject(
            Screen.SearchScreen,
            SearchRequestSentEvent(searchSession)
        )
    }

    override fun logSearchResultsError(errorCode: Int) {
        tracker.logTrackWithObject(
            Screen.SearchScreen,
            SearchFailedEvent(searchSession, errorCode)
        )
    }

    override fun logSearchResultsShown(numberOfResults: Int) {
        // numberOfResults is passed through unchanged, so an empty result list is logged as a
        // count of 0.
        tracker.logUiWithObject(
            Screen.SearchScreen,
            SearchResultShownEvent(searchSession, numberOfResults)
        )
    }

    override fun logSearchResultSelected(pageId: Long) {
        tracker.logUiWithObject(
            Screen.SearchScreen,
            SearchResultSelected(searchSession, pageId)
        )
    }

    override fun logBackToSearchResults() {
        tracker.logUiWithObject(
            Screen.SearchScreen,
            BackToSearchResultsEvent(searchSession)
        )
    }

    override fun logSearchResultPageDwelled(spaceId: String, pageId: String, dwellTime: Long) {
        // This is the only method that uses the container-based tracker call, since the dwell
        // event supplies a space as its container.
        tracker.logTrackWithContainer(
            ViewPageScreen,
            SearchResultPageDwellEvent(searchSession, dwellTime, spaceId, pageId)
        )
    }

    override fun logSearchSessionClosed() {
        tracker.logUiWithObject(
            Screen.SearchScreen,
            SearchSessionClosed(searchSession)
        )
    }

    override fun logSearchExperienceStart() {
        // Start, abort and fail all use the same SearchExperience key, so the tracker can match an
        // abort or failure to the earlier start.
        experienceTracker.start(SearchExperience)
    }

    override fun logSearchExperienceAbort(reason: String?) {
        // A null reason falls back to a fixed label, so the tracker always receives a non-null
        // abort reason.
        experienceTracker.abort(
            SearchExperience,
            reason ?: "search-experience-aborted-by-user"
        )
    }

    override fun logSearchExperienceFailed(error: Throwable) {
        // A throwable with a null message still yields a failure description through the fixed
        // fallback text.
        experienceTracker.fail(
            SearchExperience,
            ErrorFromThrowable(
                error,
                error.message ?: "search-experience-failed"
            )
        )
    }
}
