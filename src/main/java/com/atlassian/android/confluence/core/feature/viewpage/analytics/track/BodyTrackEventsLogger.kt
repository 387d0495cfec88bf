/*
 * A public factory function named like the interface, so callers can build a logger as if calling
 * a constructor while the implementation class stays internal.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase
import io.reactivex.Scheduler

/**
 * Logs taps on mentions and media in a page body.
 */
interface BodyTrackEventsLogger {
    fun trackMentionTapped(accountId: String)

    fun trackMediaTapped()
}

fun BodyTrackEventsLogger(
    userTracker: ConnieUserTracker,
    analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    applicationScopedDisposable: ApplicationScopedDisposable,
    ioScheduler: Scheduler,
): BodyTrackEventsLogger {
    // The scheduler passed in is used for both subscribing and observing in every tracking call.
    return BodyTrackEventsLoggerImpl(userTracker, analyticsAttributeUseCase, applicationScopedDisposable, ioScheduler)
}
