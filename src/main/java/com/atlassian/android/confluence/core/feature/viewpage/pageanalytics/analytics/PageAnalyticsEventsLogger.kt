/*
 * Contract for page-analytics logging: a screen view, a render track, a close click, and the
 * experience's start, success, failure and abort outcomes.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics

interface PageAnalyticsEventsLogger {
    fun logPageAnalyticsScreenEvent()
    fun logPageViewersTrackEvent(pageId: Long?, screen: String)
    fun logPageViewersExperienceStart()
    fun logPageViewersExperienceSuccess()
    fun logPageViewersExperienceFailed(error: Throwable)
    fun logPageViewersExperienceAbort()
    fun logPageAnalyticsDismissedEvent()
}
