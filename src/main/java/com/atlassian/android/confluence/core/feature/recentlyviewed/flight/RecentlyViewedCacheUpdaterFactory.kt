/*
 * Hands out cache updaters keyed by whether a load starts at the first page. A factory therefore
 * holds at most two RecentlyViewedCacheUpdater instances, and both share the same upserter, DAO
 * and collab-edit flag.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.flight

import com.atlassian.android.confluence.core.common.internal.site.di.CollabEditEnabled
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.CacheUpdater
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams

class RecentlyViewedCacheUpdaterFactory(
    private val upserterUpdater: UpserterCacheUpdater,
    private val pageEntityDao: PageEntityDao,
    @CollabEditEnabled private val collabEditEnabled: Boolean
) {
    /**
     * Holds one updater per offset value; each is created on first request and reused after that.
     */
    private val cachedUpdaters = mutableMapOf<RecentlyViewedOffset, RecentlyViewedCacheUpdater>()

    fun getCacheUpdater(loadParams: LoadParams): CacheUpdater {
        val offset = loadParams.toOffset()
        return cachedUpdaters.getOrPut(offset) {
            RecentlyViewedCacheUpdater(upserterUpdater, pageEntityDao, offset, collabEditEnabled)
        }
    }
}
