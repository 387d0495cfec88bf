/*
 * Sends analytics for macro fallbacks on a viewed page. Each public call fetches the page's
 * analytics attributes on the IO scheduler and builds a MacroFallbackEvent from the page id plus
 * the macro id. A matching private method then logs that event through the user tracker. Load
 * timing needs macroLoadEventStart before macroLoadEventFinish for the same macro id, linked by a
 * map of start times. Every subscription is added to the application-scoped disposable, and errors
 * go to reportNonFatalError.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import android.os.SystemClock

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ui.MacroFallbackUiEvents
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

class DefaultMacroFallbackEventsLogger(
    private val userTracker: ConnieUserTracker,
    private val analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    private val applicationScopedDisposable: ApplicationScopedDisposable,
    private val ioScheduler: Scheduler
) : MacroFallbackEventsLogger {

    /**
     * Start times in elapsed-realtime milliseconds, keyed by macro id. A second start for the same
     * id overwrites the first. Finish removes the entry, so each start yields at most one load
     * event.
     */
    private val startTimeMap = mutableMapOf<String, Long>()

    override fun macroLoadEventStart(macroId: String) {
        // elapsedRealtime is monotonic, so wall-clock changes between start and finish cannot
        // distort the duration.
        startTimeMap[macroId] = SystemClock.elapsedRealtime()
    }

    override fun macroLoadEventFinish(macroId: String, isSuccessful: Boolean) {
        // The entry is removed before the null check. A repeated finish for the same id therefore
        // finds no start and only logs an error.
        val startTime = startTimeMap.remove(macroId)
        // Finish time is taken now, before the asynchronous attribute lookup, so the duration
        // leaves out that lookup. For example, a start of 1000 and a finish of 1450 give 450 ms.
        val finishTime = SystemClock.elapsedRealtime()
        if (startTime != null) {
            analyticsAttributeUseCase.execute(UseCase.None)
                .observeOn(ioScheduler)
                .subscribeOn(ioScheduler)
                .map { pageAttribute ->
                    MacroFallbackEvent.MacroLoadEvent(pageAttribute.pageId, macroId, isSuccessful, finishTime - startTime)
                }
                .subscribeBy(
                    onError = ::reportNonFatalError,
                    onSuccess = ::macroLoaded
                ).let { applicationScopedDisposable += it }
        } else {
            // No event is sent when finish arrives without a recorded start, or arrives a second
            // time.
            Sawyer.safe.e("DefaultMacroFallbackEventsLogger", "Cannot send macroLoadEvent as startTime is not found")
        }
    }

    private fun macroLoaded(macroLoadEvent: MacroFallbackEvent.MacroLoadEvent) {
        // Load events are track events attributed to the view page screen.
        userTracker.logTrackWithObject(ViewPage.ViewPageScreen, MacroFallbackTrackEvents.MacroLoad(macroLoadEvent))
    }

    /**
     * Unlike load timing, this needs no earlier call; it only fetches the page id.
     */
    override fun macroViewEvent(macroId: String) {
        analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { pageAttribute -> MacroFallbackEvent.MacroViewEvent(pageAttribute.pageId, macroId) }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::macroViewed
            ).let { applicationScopedDisposable += it }
    }

    private fun macroViewed(event: MacroFallbackEvent.MacroViewEvent) {
        userTracker.logTrackWithObject(ViewPage.ViewPageScreen, MacroFallbackTrackEvents.MacroView(event))
    }

    override fun macroRetryLoadEvent(macroId: String) {
        analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { pageAttribute ->
                MacroFallbackEvent.MacroRetryEvent(pageAttribute.pageId, macroId)
            }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::macroRetried
            ).let { applicationScopedDisposable += it }
    }

    /**
     * The refresh event carries only the page id, with no macro id.
     */
    override fun macroRefreshEvent() {
        analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { pageAttribute -> MacroFallbackEvent.MacroRefreshEvent(pageAttribute.pageId) }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::macroRefresh
            ).let { applicationScopedDisposable += it }
    }

    override fun macroLinkClickedUiEvent(macroId: String) {
        analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { pageAttribute -> MacroFallbackEvent.MacroLinkClickedEvent(pageAttribute.pageId, macroId) }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::macroLinkClicked
            ).let { applicationScopedDisposable += it }
    }

    private fun macroRefresh(event: MacroFallbackEvent.MacroRefreshEvent) {
        userTracker.logTrackWithObject(ViewPage.ViewPageScreen, MacroFallbackTrackEvents.MacroRefresh(event))
    }

    private fun macroRetried(macroRetryEvent: MacroFallbackEvent.MacroRetryEvent) {
        userTracker.logTrackWithObject(ViewPage.ViewPageScreen, MacroFallbackTrackEvents.MacroRetry(macroRetryEvent))
    }

    private fun macroLinkClicked(macroLinkClickedEvent: MacroFallbackEvent.MacroLinkClickedEvent) {
        // This is the one UI event here, and it is logged against the WebView screen rather than
        // the view page screen.
        userTracker.logUiWithObject(Screen.WebView, MacroFallbackUiEvents.MacroLinkClicked(macroLinkClickedEvent))
    }
}
