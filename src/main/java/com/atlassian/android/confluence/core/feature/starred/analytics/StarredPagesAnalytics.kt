/*
 * Declares the single analytics call for a click on a starred list row.
 */
package com.atlassian.android.confluence.core.feature.starred.analytics

interface StarredPagesAnalytics {
    fun listItemClicked(pageId: Long, listItemPosition: Int, listItemSize: Int)
}
