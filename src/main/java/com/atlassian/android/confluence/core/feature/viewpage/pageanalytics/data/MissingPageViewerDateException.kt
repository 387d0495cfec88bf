/*
 * Carries how many viewers lacked a parseable last-viewed date.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data

class MissingPageViewerDateException(val diff: Int) :
    RuntimeException("ApolloPageAnalyticsResponse contains invalid dates for $diff viewers")
