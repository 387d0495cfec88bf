/*
 * Logs analytics events for taps on mentions and media in a page body. Each tracking call fetches
 * the current page's analytics attributes, builds the matching body event from their page id and
 * renderer type, and passes it to the user tracker under the view-page screen. Subscriptions are
 * added to the application-scoped disposable rather than held by the caller. A failed lookup is
 * reported as a non-fatal error, and no event is logged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

internal class BodyTrackEventsLoggerImpl(
    private val userTracker: ConnieUserTracker,
    private val analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    private val applicationScopedDisposable: ApplicationScopedDisposable,
    @Io private val ioScheduler: Scheduler,
) : BodyTrackEventsLogger {

    override fun trackMentionTapped(accountId: String) {
        // Both subscribeOn and observeOn use the IO scheduler, so the lookup, the mapping and the
        // tracker call all run off the calling thread, and this method returns at once.
        applicationScopedDisposable += analyticsAttributeUseCase.execute()
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map {
                // The account id comes from the caller, while the page id and renderer type come
                // from the fetched attributes.
                BodyEvent.MentionTappedEvent(
                    pageId = it.pageId,
                    rendererType = it.rendererType,
                    accountId = accountId,
                )
            }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = { mentionTapped(it) },
            )
    }

    private fun mentionTapped(event: BodyEvent.MentionTappedEvent) {
        userTracker.logTrackWithObject(ViewPage.ViewPageScreen, BodyTrackEvents.MentionTapped(event))
    }

    /**
     * This follows the same path as trackMentionTapped, but the event carries no account id.
     */
    override fun trackMediaTapped() {
        applicationScopedDisposable += analyticsAttributeUseCase.execute()
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map {
                BodyEvent.MediaTappedEvent(
                    pageId = it.pageId,
                    rendererType = it.rendererType,
                )
            }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = { mediaTapped(it) },
            )
    }

    private fun mediaTapped(event: BodyEvent.MediaTappedEvent) {
        userTracker.logTrackWithObject(ViewPage.ViewPageScreen, BodyTrackEvents.MediaTapped(event))
    }
}
