package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider

import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageViewersResult
import kotlinx.coroutines.flow.Flow

/**
 * Provides access to the analytics for the current page
 *
 */
interface PageAnalyticsProvider {
    /**
     * get the list of viewers for the current page
     */
    suspend fun getPageViewersList(): PageViewersResult

    /**
     * get the total number of views the page receives and total number of current viewers for the page
     */
    suspend fun getPageAnalyticsFlow(): Flow<PageAnalytics>

    /**
     * get the current content id from context
     */
    suspend fun getContentId(): Long
}
