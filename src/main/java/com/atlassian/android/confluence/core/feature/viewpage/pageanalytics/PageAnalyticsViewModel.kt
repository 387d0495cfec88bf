/*
 * Backs the page analytics screen with two LiveData streams, the viewer-list state and the page
 * analytics data, and starts loading both in viewModelScope when it is built. The viewer list
 * comes from one provider call, and its result becomes ShowPageViewers, Upsell or ShowError.
 * Analytics come from a flow that is collected while it emits. Logging is delegated to the
 * injected events logger.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.confluence.core.common.error.ComponentErrorHandler
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics.PageAnalyticsEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageViewerState
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageViewersResult
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.UpgradeSubscriptionException
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider.PageAnalyticsProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

private const val TAG = "PageAnalyticsViewModel"

class PageAnalyticsViewModel(
    private val pageAnalyticsProvider: PageAnalyticsProvider,
    private val pageAnalyticsEventsLogger: PageAnalyticsEventsLogger,
    private val errorHandler: ComponentErrorHandler
) : ViewModel(), PageAnalyticsEventsLogger by pageAnalyticsEventsLogger {
    /**
     * Starts as Loading, so init fetches the list and retry can tell when a load is still pending.
     */
    private val pageViewersMutableState = MutableLiveData<PageViewerState>(PageViewerState.Loading)
    private val pageAnalyticsMutableState = MutableLiveData<PageAnalytics>()

    val pageViewersState: LiveData<PageViewerState> get() = pageViewersMutableState
    val pageAnalyticsState: LiveData<PageAnalytics> get() = pageAnalyticsMutableState

    /**
     * Both checks hold on a fresh instance, because the viewer state starts as Loading and the
     * analytics value starts as null, so each load is launched once per view model.
     */
    init {
        if (pageViewersState.value is PageViewerState.Loading) getPageViewersList()
        if (pageAnalyticsState.value == null) getPageAnalytics()
    }

    fun retry() {
        // Skips while a load is pending, so repeated retries do not start parallel requests.
        if (pageViewersState.value != PageViewerState.Loading) {
            pageViewersMutableState.value = PageViewerState.Loading
            getPageViewersList()
        }
    }

    private fun getPageViewersList() {
        viewModelScope.launch {
            logPageViewersExperienceStart()
            // An Error result passes its Throwable to onPageAnalyticsFailed, which picks the
            // screen state; Success shows the list and then logs a track event for the viewers
            // screen.
            when (val result = pageAnalyticsProvider.getPageViewersList()) {
                is PageViewersResult.Error -> onPageAnalyticsFailed(result.error)
                is PageViewersResult.Success -> {
                    pageViewersMutableState.value = PageViewerState.ShowPageViewers(result.list)
                    logTrackEvent("page-viewers-screen")
                }
            }
        }
    }

    private fun getPageAnalytics() {
        viewModelScope.launch {
            pageAnalyticsProvider.getPageAnalyticsFlow()
                .onEach { pageAnalyticsMutableState.value = it }
                .catch {
                    // Placed after onEach, so failures from the flow or from setting the value end
                    // collection here; setting the value to null removes any analytics shown
                    // earlier.
                    Sawyer.safe.wtf(TAG, it, "Unable to get analytics data")
                    pageAnalyticsMutableState.value = null
                }
                .collect()
        }
    }

    internal suspend fun onPageAnalyticsFailed(error: Throwable) {
        when {
            // Order matters: an error the handler reports as Handled shows the error state, even
            // if it is an upgrade or cancellation error.
            errorHandler.processError(error, TAG) is ErrorDetails.Handled -> showErrorState(error)
            error is UpgradeSubscriptionException -> showUpsellState()
            error is CancellationException -> {
                logPageViewersExperienceAbort()
                // Rethrown so the coroutine still ends as cancelled and no state is shown.
                throw error
            }
            else -> {
                reportNonFatalError(error, TAG)
                showErrorState(error)
            }
        }
    }

    internal suspend fun showUpsellState() {
        pageViewersMutableState.value = PageViewerState.Upsell
        logTrackEvent("upsell-screen")
    }

    private fun showErrorState(error: Throwable) {
        pageViewersMutableState.value = PageViewerState.ShowError
        pageAnalyticsEventsLogger.logPageViewersExperienceFailed(error)
    }

    internal suspend fun logTrackEvent(screen: String) {
        // Looks up the page id from the provider on every call before logging.
        val pageId = pageAnalyticsProvider.getContentId()
        logPageViewersTrackEvent(pageId, screen)
    }
}
