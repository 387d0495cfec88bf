/*
 * Page totals of viewers and views, with every field nullable.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data

data class PageAnalytics(
    val pageId: Long?,
    val viewers: Int?,
    val views: Int?
)
