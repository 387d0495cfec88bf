package com.atlassian.android.confluence.core.feature.recentlyviewed

/**
 * Declares UI analytics for recently viewed pages.
 */
interface RecentlyViewedAnalytics {

    /**
     * User clicked a recently viewed pages list item
     *
     * @param [pageId] navigating to
     * @param [listItemPosition] in the list
     * @param [listItemSize] size of the list
     * @param [section] list item belonged to
     */
    fun listItemClicked(pageId: Long, listItemPosition: Int, listItemSize: Int, section: String)
}
