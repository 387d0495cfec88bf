/*
 * Contract for caching the bodies of recently viewed pages, given their ids.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed

import io.reactivex.Completable

interface RecentlyViewedBodyCache {
    fun cacheItems(pages: List<Long>): Completable
}
