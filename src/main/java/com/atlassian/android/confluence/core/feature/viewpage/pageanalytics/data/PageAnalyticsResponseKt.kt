/*
 * Converts a page-analytics query result into a PageViewersResult: each page view maps to a
 * PageViewer, the list is sorted by last view, and viewers whose date fails to parse are counted
 * and reported as one non-fatal error.
 */
@file:JvmName("PageAnalyticsResponseKt")

package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.feature.viewpage.pageAnalytics.PageAnalyticsQuery
import org.joda.time.DateTime

private const val TAG = "ApolloPageAnalyticsResponse"

fun PageAnalyticsQuery.Data.getToPageViewers(): PageViewersResult {
    // Most recently viewed first; viewers without a valid date end up last
    val viewers = singleContent?.contentAnalyticsViewsByUser?.pageViews
        ?.map { it.getToPageViewer() }
        ?.sortedByDescending { it.lastViewedAt }
        ?: return PageViewersResult.Error(MissingPageViewerListException)

    // Null dates come only from parse failures; an empty list counts 0, reports nothing and still
    // returns Success.
    val invalidDates = viewers.count { it.lastViewedAt == null }
    logNonFatalForInvalidDate(invalidDates)

    return PageViewersResult.Success(viewers)
}

/**
 * A missing user id, name or photo becomes an empty string, and only the first photo is used.
 */
private fun PageAnalyticsQuery.PageView.getToPageViewer() = PageViewer(
    accountId = user.id ?: "",
    name = user.displayName ?: "",
    pictureUrl = user.photos?.firstOrNull()?.value ?: "",
    lastViewedAt = lastViewedAt.getToDateTime(),
    views = views
)

private fun String.getToDateTime() = try {
    DateTime.parse(this)
} catch (e: IllegalArgumentException) {
    null
}

private fun logNonFatalForInvalidDate(invalidDates: Int) {
    if (invalidDates > 0) {
        reportNonFatalError(MissingPageViewerDateException(invalidDates), TAG)
    }
}
