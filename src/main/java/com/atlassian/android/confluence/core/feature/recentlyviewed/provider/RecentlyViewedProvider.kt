/*
 * Declares a source of recently viewed pages. One stream carries the stored list, and the request
 * calls only load pages into it, reporting either completion or failure.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata

import io.reactivex.Completable
import io.reactivex.Observable

interface RecentlyViewedProvider {
    fun streamRecentlyViewed(): Observable<PagedCollection<RecentlyViewedPageMetadata>>

    fun requestRestartRecentlyViewed(pageSize: Int): Completable
    fun requestMoreRecentlyViewed(start: Int, pageSize: Int): Completable
}
