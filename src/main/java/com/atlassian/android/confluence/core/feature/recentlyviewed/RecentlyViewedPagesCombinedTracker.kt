package com.atlassian.android.confluence.core.feature.recentlyviewed

import androidx.lifecycle.LifecycleOwner

/**
 * Combines [HomeScreenTabApdexTracker] and [RecentlyViewedAnalytics] for features tracking recently viewed pages
 */
interface RecentlyViewedPagesCombinedTracker : RecentlyViewedAnalytics {

    /**
     * Call this before loaded or fail, which report the tracked outcome.
     */
    fun started(lifecycleOwner: LifecycleOwner)
    fun loaded()
    fun fail(e: Throwable)
}
