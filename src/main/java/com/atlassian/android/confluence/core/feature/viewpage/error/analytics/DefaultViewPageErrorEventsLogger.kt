/*
 * Turns view-page fatal errors and error-screen button taps into analytics events sent through
 * ConnieUserTracker. Screen events map each error to one of three error screens. Refresh taps are
 * logged only for rate-limited, timeout and other errors, each with its own reason string. Login
 * taps are always logged against the unable-to-fetch screen, and errors with no mapping are
 * dropped without logging.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.events.ViewPageErrorScreen.NoPagePermissionsErrorScreen
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.events.ViewPageErrorScreen.PageRemovedErrorScreen
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.events.ViewPageErrorScreen.UnableToFetchDataErrorScreen
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.events.ViewPageErrorUiEvent.LoginButtonClickedUiEvent
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.events.ViewPageErrorUiEvent.RefreshButtonClickedUiEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError.NO_PAGE_PERMISSIONS_ERROR
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError.PAGE_LOADING_IO_ERROR
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError.PAGE_LOADING_NOT_AUTHENTICATED_ERROR
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError.PAGE_LOADING_OTHER_ERROR
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError.PAGE_LOADING_RATE_LIMITED_ERROR
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError.PAGE_LOADING_TIMEOUT_ERROR
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError.PAGE_NOT_FOUND_ERROR

/**
 * Reason strings attached to refresh-button events; trackRefreshButtonClicked decides which error
 * picks which string.
 */
private const val REASON_RATE_LIMITED = "rateLimited"
private const val REASON_FETCH_LOAD_DATA_FAILED = "fetchLoadDataFailed"
private const val REASON_UNEXPECTED_ERROR = "unexpectedError"

/**
 * [ViewPageErrorEventsLogger] implementation
 */
class DefaultViewPageErrorEventsLogger(
    private val connieUserTracker: ConnieUserTracker
) : ViewPageErrorEventsLogger {

    override fun trackViewPageErrorScreenEvent(error: ViewPageFatalError) {
        // Not-found and no-permission errors each get their own screen, and the loading failures
        // share the unable-to-fetch screen. Any other error returns without logging.
        when (error) {
            PAGE_NOT_FOUND_ERROR -> logScreenEvent(PageRemovedErrorScreen)
            NO_PAGE_PERMISSIONS_ERROR -> logScreenEvent(NoPagePermissionsErrorScreen)
            PAGE_LOADING_NOT_AUTHENTICATED_ERROR,
            PAGE_LOADING_TIMEOUT_ERROR,
            PAGE_LOADING_IO_ERROR,
            PAGE_LOADING_RATE_LIMITED_ERROR,
            PAGE_LOADING_OTHER_ERROR -> logScreenEvent(UnableToFetchDataErrorScreen)
            else -> return
        }.exhaustive()
    }

    override fun trackRefreshButtonClicked(error: ViewPageFatalError) {
        // The when yields a reason string, which let passes into the event; for example,
        // PAGE_LOADING_TIMEOUT_ERROR gives fetchLoadDataFailed. Not-authenticated, IO and any
        // other error reach else and return before any event is logged.
        when (error) {
            PAGE_LOADING_RATE_LIMITED_ERROR -> REASON_RATE_LIMITED
            PAGE_LOADING_TIMEOUT_ERROR -> REASON_FETCH_LOAD_DATA_FAILED
            PAGE_LOADING_OTHER_ERROR -> REASON_UNEXPECTED_ERROR
            else -> return
        }.let {
            // The refresh event is always filed under the unable-to-fetch screen, whatever the
            // error.
            logUiEvent(UnableToFetchDataErrorScreen, RefreshButtonClickedUiEvent(it))
        }
    }

    /**
     * Takes no error, so every login tap is attributed to the unable-to-fetch screen.
     */
    override fun trackLoginButtonClicked() {
        logUiEvent(UnableToFetchDataErrorScreen, LoginButtonClickedUiEvent)
    }

    private fun logScreenEvent(screenEvent: ScreenEvent) = connieUserTracker.logScreen(screenEvent)

    /**
     * Passes the screen and the UI event together to the tracker, in that order.
     */
    private fun logUiEvent(screenEvent: ScreenEvent, uiEvent: UiEvent) {
        connieUserTracker.logUiWithContainerAndObject(screenEvent, uiEvent)
    }
}
