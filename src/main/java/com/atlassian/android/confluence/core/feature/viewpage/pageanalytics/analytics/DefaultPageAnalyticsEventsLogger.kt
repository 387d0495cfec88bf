/*
 * Translates page-analytics lifecycle and UI moments into calls on the user and experience
 * trackers, always attributing events to PageAnalyticsScreen and experiences to
 * PageAnalyticsExperience.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceTracker

class DefaultPageAnalyticsEventsLogger(
    private val experienceTracker: ExperienceTracker,
    private val connieUserTracker: ConnieUserTracker
) : PageAnalyticsEventsLogger {
    override fun logPageAnalyticsScreenEvent() = connieUserTracker.logScreen(PageAnalyticsScreen)

    /**
     * Records a rendered track event with pageId and screen, which PageAnalyticsTrackEvent turns
     * into the text "null" when pageId is null.
     */
    override fun logPageViewersTrackEvent(pageId: Long?, screen: String) {
        connieUserTracker.logTrackWithObject(PageAnalyticsScreen, PageAnalyticsTrackEvent(pageId, screen))
    }

    override fun logPageViewersExperienceStart() = experienceTracker.start(PageAnalyticsExperience)

    override fun logPageViewersExperienceSuccess() = experienceTracker.success(PageAnalyticsExperience)

    /**
     * Failure and abort report against the same experience as start, each with a fixed reason
     * string; failure also wraps the throwable in ErrorFromThrowable.
     */
    override fun logPageViewersExperienceFailed(error: Throwable) =
        experienceTracker.fail(PageAnalyticsExperience, ErrorFromThrowable(error, "page-analytics-failed"))

    override fun logPageViewersExperienceAbort() =
        experienceTracker.abort(PageAnalyticsExperience, "page-analytics-aborted-by-user")

    override fun logPageAnalyticsDismissedEvent() =
        connieUserTracker.logUiWithObject(PageAnalyticsScreen, PageViewerCloseUiEvent)
}
