/*
 * One viewer row; lastViewedAt is null when the query's date string failed to parse.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data

import org.joda.time.DateTime

data class PageViewer(
    val accountId: String,
    val name: String,
    val pictureUrl: String,
    val lastViewedAt: DateTime?,
    val views: Int
)
